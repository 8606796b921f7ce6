/*
 * Holds a ConstraintLayout root with a close icon and two extended buttons; the constructor only
 * stores what it receives and finds no views itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class DualButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ExtendedFloatingActionButton leftButton;

  @NonNull
  public final ExtendedFloatingActionButton rightButton;

  /**
   * leftButton and rightButton share a type and bind by position, so swapping them compiles but
   * swaps which field refers to which view.
   */
  public DualButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ExtendedFloatingActionButton leftButton,
      @NonNull ExtendedFloatingActionButton rightButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
