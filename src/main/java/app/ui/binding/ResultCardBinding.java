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
 * Holds the views of the game screen: four cards, the choice and answer layouts, four images, the
 * special badge, the ads button and layout with their progress bar, the flying tile (shuttle) and
 * the view over the images. getRoot returns the ConstraintLayout passed as rootView.
 */
public final class ResultCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView watchAdsButton;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final FlexboxLayout choiceLayout;

  @NonNull
  public final FlexboxLayout answerLayout;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final AppCompatImageView specialImage;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView shuttle;

  @NonNull
  public final View imagesView;

  /**
   * Many arguments share a type and bind only by position. imageThree follows specialImage rather
   * than imageTwo, and contentLayout sits between cardFour and cardTwo. imagesView is a plain
   * View, so any view type is accepted for it.
   */
  public ResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView watchAdsButton, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardFour, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardThree,
      @NonNull FlexboxLayout choiceLayout, @NonNull FlexboxLayout answerLayout,
      @NonNull ShapeableImageView imageOne, @NonNull ShapeableImageView imageFour,
      @NonNull ShapeableImageView imageTwo, @NonNull AppCompatImageView specialImage,
      @NonNull ShapeableImageView imageThree, @NonNull RelativeLayout adsLayout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView shuttle,
      @NonNull View imagesView) {
    this.rootView = rootView;
    this.watchAdsButton = watchAdsButton;
    this.cardOne = cardOne;
    this.cardFour = cardFour;
    this.contentLayout = contentLayout;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.choiceLayout = choiceLayout;
    this.answerLayout = answerLayout;
    this.imageOne = imageOne;
    this.imageFour = imageFour;
    this.imageTwo = imageTwo;
    this.specialImage = specialImage;
    this.imageThree = imageThree;
    this.adsLayout = adsLayout;
    this.progressBar = progressBar;
    this.shuttle = shuttle;
    this.imagesView = imagesView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
