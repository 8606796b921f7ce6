/*
 * Gives the language dialog's code typed access to its views through public final fields that the
 * constructor fills once, with getRoot satisfying the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the views of the language dialog: close and OK buttons, the loading indicator and the
 * country list. getRoot returns the ConstraintLayout passed as rootView.
 */
public final class LanguageBinding implements ViewBinding {
  /**
   * Each field is final and assigned only in the constructor, so a binding keeps the same view
   * objects for its whole life, though the views themselves stay mutable.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ExtendedFloatingActionButton okButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binds by position, but all five parameter types differ, so any swapped arguments fail to
   * compile.
   */
  public LanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ExtendedFloatingActionButton okButton,
      @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
