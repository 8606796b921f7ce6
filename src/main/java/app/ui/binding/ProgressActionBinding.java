/*
 * Holds a ConstraintLayout root with five extended buttons, an icon and a progress bar, kept in
 * public final fields by a constructor that copies references and searches for nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ProgressActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton firstButton;

  @NonNull
  public final ExtendedFloatingActionButton secondButton;

  @NonNull
  public final ExtendedFloatingActionButton thirdButton;

  @NonNull
  public final ExtendedFloatingActionButton fourthButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ExtendedFloatingActionButton fifthButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * All five buttons share one type and bind only by position. Because iconImage sits between
   * fourthButton and fifthButton, a call that lists the five buttons together with the icon after
   * them fails to compile rather than miswiring views, while a reordering among the buttons
   * compiles silently.
   */
  public ProgressActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton firstButton,
      @NonNull ExtendedFloatingActionButton secondButton,
      @NonNull ExtendedFloatingActionButton thirdButton,
      @NonNull ExtendedFloatingActionButton fourthButton, @NonNull AppCompatImageView iconImage,
      @NonNull ExtendedFloatingActionButton fifthButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.iconImage = iconImage;
    this.fifthButton = fifthButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
