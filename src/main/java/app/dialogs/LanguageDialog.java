/*
 * Shows the language picker. onCreateView inflates the layout and checks that each required child
 * view exists, in a fixed order. It builds a LanguageBinding from five of them, or throws on the
 * first one missing. onViewCreated stores the host Home, tunes the RecyclerView, starts
 * CountryLoader and wires the OK and close buttons to LanguageClickListener with actions 0 and 1.
 * The binding only exists between onCreateView and onDestroyView.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.tasks.CountryLoader;
import app.ui.binding.LanguageBinding;
import app.base.BaseDialog;
import effects.ButtonEffect;

import java.util.ArrayList;

public class LanguageDialog extends BaseDialog {
	public static final int DEFAULT_CODE = 0;
	public LanguageBinding binding;
	public Home homeActivity;
	/**
	 * Raw list searched by LanguageClickListener when OK is pressed. Its elements are cast to
	 * LanguageItem there.
	 */
	public ArrayList languages;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_language, container, false);
		// viewId is set before each lookup, so when a check fails it still holds the ID that
		// failed, which the exception below reports.
		int viewId = R.id.btn_Close;
		AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
		if (closeButton != null) {
			viewId = R.id.btn_Ok;
			ExtendedFloatingActionButton okButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, viewId);
			if (okButton != null) {
				// The guidelines, image and title are looked up only to confirm they exist. None
				// of them is passed into the binding.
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
											viewId = R.id.loading;
											ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
											if (loadingProgress != null) {
												viewId = R.id.recy_CountryList;
												RecyclerView countryList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
												if (countryList != null) {
													viewId = R.id.roundedImageView;
													ShapeableImageView roundedImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, viewId);
													if (roundedImageView != null) {
														viewId = R.id.txt_dialogTittle;
														AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
														if (titleText != null) {
															// The binding keeps the root, the close and OK
															// buttons, the progress bar and the list.
															ConstraintLayout rootLayout = (ConstraintLayout) view;
															binding = new LanguageBinding(rootLayout, closeButton, okButton, loadingProgress, countryList);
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
		// Reached only when a lookup returned null. getResourceName gives the full
		// "package:type/name" form.
		String missingViewName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The dialog is expected to be hosted by Home. LanguageClickListener uses homeActivity for
		// the app, the database and recreate().
		homeActivity = (Home) getActivity();
		// Fixed size tells the RecyclerView that item changes don't resize it. Up to 20 off-screen
		// item views are cached.
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setItemViewCacheSize(20);
		binding.recyclerView.setDrawingCacheEnabled(true);
		binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		try {
			// A loader failure is only recorded. The buttons below are still wired, because the
			// catch does not return.
			new CountryLoader(this).load();
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		binding.okButton.setOnClickListener(new LanguageClickListener(this, 0));
		binding.closeButton.setOnClickListener(new LanguageClickListener(this, 1));
		new ButtonEffect(binding.closeButton);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding releases the view tree once the view is destroyed.
		binding = null;
	}
}
