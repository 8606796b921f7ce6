/*
 * Builds the pause dialog's binding by hand in onCreateView, checking the six required views in a
 * fixed order and failing with the resource name of the first one missing. onViewCreated runs
 * after that, takes Home from the hosting activity and attaches the listeners. The music and sound
 * toggles are drawn from Home's app flags through SettingsDialog.showToggle. The binding exists
 * only between onCreateView and onDestroyView, so code that reaches it after the view is gone
 * meets null.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialog;
import app.ui.binding.ActionMenuBinding;
import effects.ButtonEffect;

/**
 * Pause dialog of the game screen. Its six controls go to DialogButtonListener with action codes 0
 * to 5: continue, music, sound, restart, main menu and packages.
 */
public class PauseDialog extends BaseDialog {

	public Home home;
	public ActionMenuBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		// Inflated without attaching to group; the fragment framework adds the returned view
		// itself.
		View view = inflater.inflate(R.layout.dialog_pause, group, false);
		// id names the view being looked up, so the exception below names the first missing one.
		int id = R.id.btn_Close;
		AppCompatImageView btnClose = ViewBindings.findChildViewById(view, id);
		if (btnClose != null) {
			id = R.id.btn_MainMenu;
			ExtendedFloatingActionButton btnMainMenu = ViewBindings.findChildViewById(view, id);
			if (btnMainMenu != null) {
				id = R.id.btn_Music;
				FloatingActionButton btnMusic = ViewBindings.findChildViewById(view, id);
				if (btnMusic != null) {
					id = R.id.btn_Packages;
					ExtendedFloatingActionButton btnPackages = ViewBindings.findChildViewById(view, id);
					if (btnPackages != null) {
						id = R.id.btn_Restart;
						ExtendedFloatingActionButton btnRestart = ViewBindings.findChildViewById(view, id);
						if (btnRestart != null) {
							id = R.id.btn_Sound;
							FloatingActionButton btnSound = ViewBindings.findChildViewById(view, id);
							if (btnSound != null) {
								// The cast holds only while the layout's root is a
								// ConstraintLayout; any other root throws ClassCastException here.
								ConstraintLayout layout = (ConstraintLayout) view;
								binding = new ActionMenuBinding(layout, btnClose, btnMainMenu, btnMusic, btnPackages, btnRestart, btnSound);
								return layout;
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id still holds that view's ID, e.g. btn_Music
		// when close and main menu were found.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped so the fragment does not hold the old view tree while it has no view.
		binding = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Set here rather than in onCreateView; the two update calls below read home, so they must
		// run after this line.
		home = (Home) getActivity();
		binding.closeButton.setOnClickListener(new DialogButtonListener(this, 0));
		new ButtonEffect(binding.closeButton);
		binding.musicButton.setOnClickListener(new DialogButtonListener(this, 1));
		binding.soundButton.setOnClickListener(new DialogButtonListener(this, 2));
		binding.restartButton.setOnClickListener(new DialogButtonListener(this, 3));
		binding.mainMenuButton.setOnClickListener(new DialogButtonListener(this, 4));
		binding.packagesButton.setOnClickListener(new DialogButtonListener(this, 5));
		// Drawn once with the current flags; a later change shows only when one of these two
		// methods is called again.
		updateMusicButton();
		updateSoundButton();
	}

	/**
	 * Same scheme as SettingsDialog: green with the music icon when on, red with the no-music icon
	 * when off.
	 */
	public final void updateMusicButton() {
		SettingsDialog.showToggle(home, binding.musicButton, home.app.music, R.drawable.dialog_music_icon, R.drawable.dialog_nomusic_icon);
	}

	/**
	 * The same scheme for sound: the sound icon when home.app.sound is on, the mute icon when it
	 * is off.
	 */
	public final void updateSoundButton() {
		SettingsDialog.showToggle(home, binding.soundButton, home.app.sound, R.drawable.dialog_sound_icon, R.drawable.dialog_mute_icon);
	}
}
