/*
 * Shows the game-completed dialog: onCreateView inflates the layout, checks that every expected
 * view is present and wraps the root and OK button in a GameCompletedBinding. onViewCreated then
 * reads the host activity and wires the OK button, so it relies on the binding made just before
 * it. onDestroyView drops the binding, so the binding is only valid between view creation and view
 * destruction.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialog;
import app.ui.binding.GameCompletedBinding;

public class GameCompletedDialogFragment extends BaseDialog {

    /**
     * Holds only the root layout and the OK button; null before onCreateView succeeds and again
     * after onDestroyView.
     */
    public GameCompletedBinding binding;
    /**
     * Set in onViewCreated by casting the host activity, so the dialog must be shown from a Home
     * activity or that cast throws ClassCastException.
     */
    public Home activity;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_game_completed, container, false);
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // exception at the end names exactly that view.
        int i = R.id.btn_Ok;
        ExtendedFloatingActionButton okButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(root, R.id.btn_Ok);
        if (okButton != null) {
            // The guidelines, inner layout, animation view, image and text views are looked up
            // only to confirm they exist; none of them is kept in the binding.
            i = R.id.cizgi_Horizontal1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Horizontal1);
            if (guideline1 != null) {
                i = R.id.cizgi_Horizontal2;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Horizontal2);
                if (guideline2 != null) {
                    i = R.id.cizgi_Horizontal3;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Horizontal3);
                    if (guideline3 != null) {
                        i = R.id.cizgi_Vertical1;
                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Vertical1);
                        if (guideline4 != null) {
                            i = R.id.cizgi_Vertical2;
                            Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Vertical2);
                            if (guideline5 != null) {
                                i = R.id.cizgi_Vertical3;
                                Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Vertical3);
                                if (guideline6 != null) {
                                    i = R.id.cizgi_Vertical4;
                                    Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(root, R.id.cizgi_Vertical4);
                                    if (guideline7 != null) {
                                        i = R.id.constraintLayout2;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayout2);
                                        if (constraintLayout2 != null) {
                                            i = R.id.lottieAnimationView;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottieAnimationView);
                                            if (lottieAnimationView != null) {
                                                // The inflated root itself is cast to
                                                // ConstraintLayout and returned; a layout whose root
                                                // is another type fails here with
                                                // ClassCastException.
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                i = R.id.roundedImageView;
                                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.roundedImageView);
                                                if (shapeableImageView != null) {
                                                    i = R.id.txt_Description;
                                                    AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_Description);
                                                    if (textView1 != null) {
                                                        i = R.id.txt_dialogTittle;
                                                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_dialogTittle);
                                                        if (textView2 != null) {
                                                            // Reached only when all thirteen lookups found their
                                                            // view.
                                                            this.binding = new GameCompletedBinding(rootLayout, okButton);
                                                            return rootLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here; getResourceName turns i into the full resource
        // name of the missing view, so the message names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the fragment does not keep views of a destroyed hierarchy; any
        // code reading binding after this point sees null.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Assigned here, before the click listener is attached, so activity is already set when
        // the OK button can first be clicked.
        activity = (Home) getActivity();
        binding.okButton.setOnClickListener(new ActionClickListener(this, 1));
    }
}
