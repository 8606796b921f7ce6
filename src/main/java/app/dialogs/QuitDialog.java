/*
 * Builds the quit dialog's three-view binding by hand, failing with the resource name of the first
 * missing view, then wires the buttons once the view exists. Home is read from the hosting
 * activity in onViewCreated and is used only by the quit button. The binding is cleared in
 * onDestroyView.
 */
package app.dialogs;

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
import app.ui.binding.DualButtonBinding;
import effects.ButtonEffect;

/**
 * Asked by the back key on the home screen. Quitting finishes Home; the close icon and staying only
 * dismiss.
 */
public class QuitDialog extends BaseDialog {

	public Home home;
	public DualButtonBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		View view = inflater.inflate(R.layout.dialog_quit, group, false);
		// id names the view being looked up, so the exception below names the first missing one.
		int id = R.id.btn_Close;
		AppCompatImageView btnClose = ViewBindings.findChildViewById(view, id);
		if (btnClose != null) {
			id = R.id.btn_No;
			ExtendedFloatingActionButton btnNo = ViewBindings.findChildViewById(view, id);
			if (btnNo != null) {
				id = R.id.btn_Yes;
				ExtendedFloatingActionButton btnYes = ViewBindings.findChildViewById(view, id);
				if (btnYes != null) {
					ConstraintLayout layout = (ConstraintLayout) view;
					// Constructor order is close, no, yes, which the binding exposes as
					// closeButton, leftButton and rightButton; swapping the last two would make
					// staying quit.
					binding = new DualButtonBinding(layout, btnClose, btnNo, btnYes);
					return layout;
				}
			}
		}
		// Reached when a lookup found nothing; the name comes from the ID still held in id.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		home = (Home) getActivity();
		binding.closeButton.setOnClickListener(v -> dismiss());
		new ButtonEffect(binding.closeButton);
		binding.leftButton.setOnClickListener(v -> dismiss());
		binding.rightButton.setOnClickListener(v -> {
			// Dismissed before Home finishes, so the dialog closes while its activity is still
			// running.
			dismiss();
			home.finish();
		});
	}
}
