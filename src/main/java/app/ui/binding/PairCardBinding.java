package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Here the root is a MaterialCardView rather than a ConstraintLayout. LanguageAdapter passes that
 * same root card as card.
 */
public final class PairCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView flagImage;

  @NonNull
  public final AppCompatImageView selectedImage;

  @NonNull
  public final AppCompatTextView countryNameText;

  /**
   * flagImage and selectedImage share a type, so swapping them compiles but swaps the images.
   */
  public PairCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView flagImage,
      @NonNull AppCompatImageView selectedImage, @NonNull AppCompatTextView countryNameText) {
    this.rootView = rootView;
    this.card = card;
    this.flagImage = flagImage;
    this.selectedImage = selectedImage;
    this.countryNameText = countryNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
