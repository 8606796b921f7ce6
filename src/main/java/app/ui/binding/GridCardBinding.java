package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a grid of four cards and four images, plus the logo and two buttons. getRoot returns the
 * ConstraintLayout passed as rootView.
 */
public final class GridCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton otherAppsButton;

  @NonNull
  public final ExtendedFloatingActionButton startGameButton;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final ShapeableImageView imageThree;

  /**
   * The four cards share a type, and so do the four images, so a swap within either group compiles
   * silently. logoImage sits between imageFour and imageTwo, and otherAppsButton and
   * startGameButton are different button types.
   */
  public GridCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton otherAppsButton,
      @NonNull ExtendedFloatingActionButton startGameButton, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardFour, @NonNull MaterialCardView cardTwo,
      @NonNull MaterialCardView cardThree, @NonNull ShapeableImageView imageOne,
      @NonNull ShapeableImageView imageFour, @NonNull AppCompatImageView logoImage,
      @NonNull ShapeableImageView imageTwo, @NonNull ShapeableImageView imageThree) {
    this.rootView = rootView;
    this.otherAppsButton = otherAppsButton;
    this.startGameButton = startGameButton;
    this.cardOne = cardOne;
    this.cardFour = cardFour;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.imageOne = imageOne;
    this.imageFour = imageFour;
    this.logoImage = logoImage;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
