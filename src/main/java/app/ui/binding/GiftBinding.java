package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the views of the gift dialog and the binding of its top bar. The root is passed twice,
 * as rootView and as rootLayout, the layout the flying coin moves in. getRoot returns rootView.
 */
public final class GiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton claimButton;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayoutCompat goldLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RewardBarBinding navigation;

  @NonNull
  public final AppCompatImageView shuttle;

  /**
   * rootView and rootLayout share a type, and so do giftImage and shuttle, so swapping either pair
   * compiles silently.
   */
  public GiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton claimButton, @NonNull AppCompatImageView giftImage,
      @NonNull LottieAnimationView lottieView, @NonNull LinearLayoutCompat goldLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull RewardBarBinding navigation,
      @NonNull AppCompatImageView shuttle) {
    this.rootView = rootView;
    this.claimButton = claimButton;
    this.giftImage = giftImage;
    this.lottieView = lottieView;
    this.goldLayout = goldLayout;
    this.rootLayout = rootLayout;
    this.navigation = navigation;
    this.shuttle = shuttle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
