/*
 * Wraps a ConstraintLayout root holding a close icon and one extended button; the constructor
 * copies references only and performs no view lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class SingleButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  /**
   * Each parameter has its own type, so misordered arguments cause a compile error rather than
   * silently wiring the wrong views.
   */
  public SingleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ExtendedFloatingActionButton actionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
