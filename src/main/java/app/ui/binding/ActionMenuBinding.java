/*
 * Wraps a view tree whose ConstraintLayout root holds a close icon, three extended buttons and two
 * round buttons for music and sound. The constructor only stores the views it is handed and looks
 * nothing up, so callers must find every view first. The @NonNull marks are annotations for tools,
 * and nothing here checks the arguments at run time.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * All fields are public final, so callers read the views directly and cannot replace them after
 * construction.
 */
public final class ActionMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ExtendedFloatingActionButton mainMenuButton;

  @NonNull
  public final FloatingActionButton musicButton;

  @NonNull
  public final ExtendedFloatingActionButton packagesButton;

  @NonNull
  public final ExtendedFloatingActionButton restartButton;

  @NonNull
  public final FloatingActionButton soundButton;

  /**
   * Arguments bind by position. mainMenuButton, packagesButton and restartButton share one
   * type, and musicButton and soundButton another, so a swap within either group compiles and goes
   * unnoticed.
   */
  public ActionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull ExtendedFloatingActionButton mainMenuButton, @NonNull FloatingActionButton musicButton,
      @NonNull ExtendedFloatingActionButton packagesButton,
      @NonNull ExtendedFloatingActionButton restartButton, @NonNull FloatingActionButton soundButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mainMenuButton = mainMenuButton;
    this.musicButton = musicButton;
    this.packagesButton = packagesButton;
    this.restartButton = restartButton;
    this.soundButton = soundButton;
  }

  /**
   * Returns the stored ConstraintLayout typed as a plain View, so callers that need
   * layout-specific calls should read rootView instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
