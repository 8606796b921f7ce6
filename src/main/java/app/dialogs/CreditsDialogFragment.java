/*
 * Inflates the credits layout in onCreateView and wires its close icon in onViewCreated, once the
 * view exists; the full-screen transparent window comes from BaseDialog.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.fourpictures.R;

import app.base.BaseDialog;
import effects.ButtonEffect;

/**
 * Shows the credits text from its layout; the close icon dismisses.
 */
public class CreditsDialogFragment extends BaseDialog {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		return inflater.inflate(R.layout.dialog_credits, group, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		View close = view.findViewById(R.id.btn_Close);
		close.setOnClickListener(v -> dismiss());
		// The new ButtonEffect is not stored anywhere here.
		new ButtonEffect(close);
	}
}
