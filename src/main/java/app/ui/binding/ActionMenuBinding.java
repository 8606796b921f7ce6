package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of an action menu. getRoot returns the ConstraintLayout passed as rootView.
 */
public final class ActionMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ExtendedFloatingActionButton labelButton;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ExtendedFloatingActionButton shareButton;

  @NonNull
  public final ExtendedFloatingActionButton editButton;

  @NonNull
  public final FloatingActionButton deleteButton;

  /**
   * Arguments bind by position. labelButton, shareButton and editButton share one type, and
   * addButton and deleteButton share another, so a swap within either group compiles and goes
   * unnoticed.
   */
  public ActionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage,
      @NonNull ExtendedFloatingActionButton labelButton, @NonNull FloatingActionButton addButton,
      @NonNull ExtendedFloatingActionButton shareButton,
      @NonNull ExtendedFloatingActionButton editButton, @NonNull FloatingActionButton deleteButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelButton = labelButton;
    this.addButton = addButton;
    this.shareButton = shareButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
