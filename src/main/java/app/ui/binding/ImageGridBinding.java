/*
 * Stores views that were already found in public final fields, so callers reach each one without
 * further lookups. Nothing here inflates or searches the layout, so every view must be located
 * before construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the close button, the report button and four images. getRoot returns the ConstraintLayout passed as
 * rootView.
 */
public final class ImageGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ExtendedFloatingActionButton reportButton;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  /**
   * The image parameters come in the order one, four, two, three rather than numeric order. All
   * four share a type, so passing them in numeric order compiles, but imageFour receives the
   * second image, imageTwo the third and imageThree the fourth.
   */
  public ImageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull ExtendedFloatingActionButton reportButton, @NonNull ShapeableImageView imageOne,
      @NonNull ShapeableImageView imageFour, @NonNull ShapeableImageView imageTwo,
      @NonNull ShapeableImageView imageThree) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.reportButton = reportButton;
    this.imageOne = imageOne;
    this.imageFour = imageFour;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
