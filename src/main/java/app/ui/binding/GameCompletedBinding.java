package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the views of the game-completed dialog: the root and its OK button. getRoot returns
 * rootView.
 */
public final class GameCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton okButton;

  public GameCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
