package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root is a MaterialCardView, and cardOne is a separate card inside it. getRoot returns
 * rootView.
 */
public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * imageOne through imageFour share a type and bind by position, as do titleText and
   * subtitleText. Swapped arguments compile but show content in the wrong slots.
   */
  public CardGridBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardOne,
      @NonNull ShapeableImageView imageOne,
      @NonNull ShapeableImageView imageTwo, @NonNull ShapeableImageView imageThree,
      @NonNull ShapeableImageView imageFour, @NonNull AppCompatImageView iconImage,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
