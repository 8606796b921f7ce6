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
 * The root is a MaterialCardView, and PackageAdapter passes that same root card as card. getRoot
 * returns rootView.
 */
public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final AppCompatImageView stateIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView wordCountText;

  @NonNull
  public final AppCompatTextView packageNameText;

  /**
   * imageOne through imageFour share a type and bind by position, as do wordCountText and
   * packageNameText. Swapped arguments compile but show content in the wrong slots.
   */
  public CardGridBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ShapeableImageView imageOne,
      @NonNull ShapeableImageView imageTwo, @NonNull ShapeableImageView imageThree,
      @NonNull ShapeableImageView imageFour, @NonNull AppCompatImageView stateIcon,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView wordCountText,
      @NonNull AppCompatTextView packageNameText) {
    this.rootView = rootView;
    this.card = card;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.stateIcon = stateIcon;
    this.progressBar = progressBar;
    this.wordCountText = wordCountText;
    this.packageNameText = packageNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
