/*
 * Holds a ConstraintLayout root with next and watch-ad buttons, a card, a flexbox of tags, two
 * icons, an avatar image, a Lottie animation, two progress bars and two texts. No field exposes
 * the header bar, so code that needs its views must keep its own reference to the RewardBarBinding
 * it passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShopDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton nextButton;

  @NonNull
  public final ExtendedFloatingActionButton watchAdButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final AppCompatImageView earnGoldIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * contentLayout has the same type as rootView, so swapping the two compiles without error, and
   * getRoot returns whichever view was passed first.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView shuttle;

  /**
   * titleText and progressText are both AppCompatTextView and come last in the constructor, so
   * swapping them compiles and shows each text in the other's place.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView progressText;

  // The reward bar binding is accepted but not kept.
  public ShopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton nextButton,
      @NonNull ExtendedFloatingActionButton watchAdButton, @NonNull MaterialCardView cardView,
      @NonNull FlexboxLayout tagsLayout, @NonNull AppCompatImageView earnGoldIcon,
      @NonNull ShapeableImageView avatarImage, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout contentLayout, @NonNull RewardBarBinding rewardBar,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView shuttle, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView progressText) {
    // Every field is final and set only here, so all views must be found before construction.
    // loadingBar and progressBar share a type, as do nextButton and watchAdButton, so swapping them
    // compiles but wires the wrong view.
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.watchAdButton = watchAdButton;
    this.cardView = cardView;
    this.tagsLayout = tagsLayout;
    this.earnGoldIcon = earnGoldIcon;
    this.avatarImage = avatarImage;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    // rewardBar sits between contentLayout and loadingBar in the parameter list but is skipped
    // here, so the assignments do not line up one-to-one with the parameter positions.
    this.loadingBar = loadingBar;
    this.progressBar = progressBar;
    this.shuttle = shuttle;
    this.titleText = titleText;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
