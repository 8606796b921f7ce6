package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the home activity and the binding of its top bar. The root is passed twice,
 * as rootView and as rootLayout, the layout the flying coin moves in. getRoot returns rootView.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final RewardBarBinding navigation;

  @NonNull
  public final AppCompatImageView flyingCoin;

  /**
   * imgBackground, imgBanner and flyingCoin share a type and bind by position, so a swap compiles
   * silently.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgBanner,
      @NonNull FrameLayout layoutBanner, @NonNull RewardBarBinding navigation,
      @NonNull AppCompatImageView flyingCoin) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgBackground = imgBackground;
    this.imgBanner = imgBanner;
    this.layoutBanner = layoutBanner;
    this.navigation = navigation;
    this.flyingCoin = flyingCoin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
