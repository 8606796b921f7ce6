/*
 * Wraps a ConstraintLayout root and one extended button; the constructor only stores the two
 * references, so the button must be found before it is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class SimpleButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  /**
   * The two parameters differ in type, so a swapped call fails to compile.
   */
  public SimpleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
