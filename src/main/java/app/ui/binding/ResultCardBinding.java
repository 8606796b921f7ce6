package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of a result card: four cards, two flex layouts, four images, a badge, a progress
 * bar, a title and a divider. getRoot returns the ConstraintLayout passed as rootView.
 */
public final class ResultCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final FlexboxLayout flexOne;

  @NonNull
  public final FlexboxLayout flexTwo;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  /**
   * Many arguments share a type and bind only by position. imageFour follows badgeImage rather
   * than imageThree, and contentLayout sits between cardTwo and cardThree. divider is a plain
   * View, so any view type is accepted for it.
   */
  public ResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cardFour,
      @NonNull FlexboxLayout flexOne, @NonNull FlexboxLayout flexTwo,
      @NonNull ShapeableImageView imageOne, @NonNull ShapeableImageView imageTwo,
      @NonNull ShapeableImageView imageThree, @NonNull AppCompatImageView badgeImage,
      @NonNull ShapeableImageView imageFour, @NonNull RelativeLayout relativeLayout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.contentLayout = contentLayout;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.flexOne = flexOne;
    this.flexTwo = flexTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.badgeImage = badgeImage;
    this.imageFour = imageFour;
    this.relativeLayout = relativeLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
