package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Here the root is a MaterialCardView rather than a ConstraintLayout. cardLeft is another
 * MaterialCardView held inside it.
 */
public final class PairCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardLeft;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * iconLeft and iconRight share a type, so swapping them compiles but mirrors the icons.
   */
  public PairCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardLeft,
      @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
