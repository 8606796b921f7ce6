/*
 * Builds the rate dialog's two-view binding by hand. In onViewCreated it wires close to dismiss,
 * and the rate button to save the flag, dismiss and open the store. The flag is stored before any
 * store activity is started.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialog;
import app.ui.binding.SingleButtonBinding;
import effects.ButtonEffect;

/**
 * Offered at fixed levels while the app is not rated. Rating opens the store page, trying the
 * market: scheme first, and saves "Rate"; the close icon (later) only dismisses.
 */
public class RateDialog extends BaseDialog {

	public Home home;
	public SingleButtonBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		View view = inflater.inflate(R.layout.dialog_rate, group, false);
		// id names the view being looked up, so the exception below names the first missing one.
		int id = R.id.btn_Close;
		AppCompatImageView btnClose = ViewBindings.findChildViewById(view, id);
		if (btnClose != null) {
			id = R.id.btn_Rate;
			ExtendedFloatingActionButton btnRate = ViewBindings.findChildViewById(view, id);
			if (btnRate != null) {
				ConstraintLayout layout = (ConstraintLayout) view;
				// SingleButtonBinding exposes btnRate as actionButton.
				binding = new SingleButtonBinding(layout, btnClose, btnRate);
				return layout;
			}
		}
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared with the view; the click listeners use home and dismiss, not binding, so they do
		// not need it after this.
		binding = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		home = (Home) getActivity();
		binding.closeButton.setOnClickListener(v -> dismiss());
		new ButtonEffect(binding.closeButton);
		binding.actionButton.setOnClickListener(v -> {
			// The assignment sets home.app.rate to true and passes that same value to savePref
			// under the key Rate, so the in-memory flag and the saved one change together.
			home.app.savePref(home.app.rate = true, "Rate");
			dismiss();
			// An ActivityNotFoundException from the market: link, thrown when no app handles that
			// scheme, falls through to the store's web address, which a browser can open.
			try {
				home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName())));
			} catch (ActivityNotFoundException e) {
				home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + home.getPackageName())));
			}
		});
	}
}
