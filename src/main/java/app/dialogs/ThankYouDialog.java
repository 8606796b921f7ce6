/*
 * Shows a thank-you dialog. onCreateView inflates dialog_thankyou and checks that each listed
 * child view exists, in order, throwing a NullPointerException that names the first one missing.
 * Only the root and the OK button go into the SimpleButtonBinding. onViewCreated attaches an
 * ActionClickListener with code 4 to that button. onSaveInstanceState is overridden with an empty
 * body and does not call super.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnovel.fourpictures.R;

import app.ui.binding.SimpleButtonBinding;
import app.base.BaseDialogFragment;

public class ThankYouDialog extends BaseDialogFragment {
	public static final int DEFAULT_CODE = 0;
	public SimpleButtonBinding binding;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_thankyou, container, false);
		// viewId is set before each lookup so that a failed check leaves the missing ID for the
		// message at the end.
		int viewId = R.id.btn_Ok;
		ExtendedFloatingActionButton okButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, viewId);
		if (okButton != null) {
			// The guidelines, inner layout, image and both texts are checked only for presence.
			// None of them is kept in the binding.
			viewId = R.id.cizgi_Horizontal1;
			Guideline horizontalGuide1 = (Guideline) ViewBindings.findChildViewById(view, viewId);
			if (horizontalGuide1 != null) {
				viewId = R.id.cizgi_Horizontal2;
				Guideline horizontalGuide2 = (Guideline) ViewBindings.findChildViewById(view, viewId);
				if (horizontalGuide2 != null) {
					viewId = R.id.cizgi_Horizontal3;
					Guideline horizontalGuide3 = (Guideline) ViewBindings.findChildViewById(view, viewId);
					if (horizontalGuide3 != null) {
						viewId = R.id.cizgi_Vertical1;
						Guideline verticalGuide1 = (Guideline) ViewBindings.findChildViewById(view, viewId);
						if (verticalGuide1 != null) {
							viewId = R.id.cizgi_Vertical2;
							Guideline verticalGuide2 = (Guideline) ViewBindings.findChildViewById(view, viewId);
							if (verticalGuide2 != null) {
								viewId = R.id.cizgi_Vertical3;
								Guideline verticalGuide3 = (Guideline) ViewBindings.findChildViewById(view, viewId);
								if (verticalGuide3 != null) {
									viewId = R.id.cizgi_Vertical4;
									Guideline verticalGuide4 = (Guideline) ViewBindings.findChildViewById(view, viewId);
									if (verticalGuide4 != null) {
										viewId = R.id.constraintLayout2;
										ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
										if (constraintLayout != null) {
											// The root is cast here but only used once every
											// remaining check has passed.
											ConstraintLayout rootLayout = (ConstraintLayout) view;
											viewId = R.id.roundedImageView;
											ShapeableImageView roundedImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, viewId);
											if (roundedImageView != null) {
												viewId = R.id.txt_Description;
												AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
												if (descriptionText != null) {
													viewId = R.id.txt_dialogTittle;
													AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
													if (titleText != null) {
														binding = new SimpleButtonBinding(rootLayout, okButton);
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
		// getResourceName turns the failing ID into its "package:type/name" form for the message.
		String missingViewName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// binding is set at this point, because onCreateView either assigned it and returned or
		// threw.
		binding.actionButton.setOnClickListener(new ActionClickListener(this, 4));
	}

	// Deliberately skips saving any dialog state
	@Override
	public final void onSaveInstanceState(@NonNull Bundle outState) {
	}
}
