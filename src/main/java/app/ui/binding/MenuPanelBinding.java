package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds a menu panel's close button, credits button and three rows of buttons. getRoot returns rootView.
 */
public final class MenuPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ExtendedFloatingActionButton topButton;

  @NonNull
  public final AppCompatTextView creditsButton;

  @NonNull
  public final ExtendedFloatingActionButton middleButton;

  @NonNull
  public final FloatingActionButton middleFab;

  @NonNull
  public final ExtendedFloatingActionButton bottomButton;

  @NonNull
  public final FloatingActionButton bottomFab;

  /**
   * topButton, middleButton and bottomButton share one type, and middleFab and bottomFab share
   * another. creditsButton sits between them in the parameter list, so keep the order exact when
   * calling.
   */
  public MenuPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ExtendedFloatingActionButton topButton,
      @NonNull AppCompatTextView creditsButton, @NonNull ExtendedFloatingActionButton middleButton,
      @NonNull FloatingActionButton middleFab, @NonNull ExtendedFloatingActionButton bottomButton,
      @NonNull FloatingActionButton bottomFab) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topButton = topButton;
    this.creditsButton = creditsButton;
    this.middleButton = middleButton;
    this.middleFab = middleFab;
    this.bottomButton = bottomButton;
    this.bottomFab = bottomFab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
