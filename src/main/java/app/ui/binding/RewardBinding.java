package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the purchase reward dialog and the binding of its top bar. The root is
 * passed twice, as rootView and as rootLayout, the layout the flying coin moves in. getRoot returns
 * rootView.
 */
public final class RewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayoutCompat goldLayout;

  @NonNull
  public final RewardBarBinding navigation;

  @NonNull
  public final AppCompatImageView shuttle;

  @NonNull
  public final AppCompatTextView rewardText;

  /**
   * rootView and rootLayout share a type, and so do giftImage and shuttle, so swapping either pair
   * compiles silently.
   */
  public RewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView giftImage, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayoutCompat goldLayout, @NonNull RewardBarBinding navigation,
      @NonNull AppCompatImageView shuttle, @NonNull AppCompatTextView rewardText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.giftImage = giftImage;
    this.animationView = animationView;
    this.goldLayout = goldLayout;
    this.navigation = navigation;
    this.shuttle = shuttle;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
