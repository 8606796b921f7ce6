/*
 * Settings dialog fragment that inflates its layout, checks every required view and builds a
 * MenuPanelBinding by hand. Once the view exists, it takes the Home activity and gives each of
 * seven controls a MenuClickListener with its own code from 0 to 6. It then paints the music and
 * sound toggles from the app's flags through showToggle.
 */
package app.dialogs;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialog;
import effects.ButtonEffect;
import app.ui.binding.MenuPanelBinding;

public class SettingsDialog extends BaseDialog {

	public Home home;
	public MenuPanelBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		View view = inflater.inflate(R.layout.dialog_settings, group, false);
		// Lookups run in a fixed order, and id is reassigned before each one. The exception after
		// the chain therefore names the first view found missing: a missing btn_Music ID stops the
		// chain before btn_Packages is tried.
		int id = R.id.btn_Close;
		AppCompatImageView clsbtn = ViewBindings.findChildViewById(view, id);
		if (clsbtn != null) {
			id = R.id.btn_Contact;
			ExtendedFloatingActionButton btnContact = ViewBindings.findChildViewById(view, id);
			if (btnContact != null) {
				id = R.id.btn_Credits;
				AppCompatTextView btnCredits = ViewBindings.findChildViewById(view, id);
				if (btnCredits != null) {
					id = R.id.btn_Language;
					ExtendedFloatingActionButton btLang = ViewBindings.findChildViewById(view, id);
					if (btLang != null) {
						id = R.id.btn_Music;
						FloatingActionButton btn_Music = ViewBindings.findChildViewById(view, id);
						if (btn_Music != null) {
							id = R.id.btn_Packages;
							ExtendedFloatingActionButton btnPkg = ViewBindings.findChildViewById(view, id);
							if (btnPkg != null) {
								id = R.id.btn_Sound;
								FloatingActionButton btnSound = ViewBindings.findChildViewById(view, id);
								if (btnSound != null) {
									// The guidelines, roundedImageView and title are only checked
									// for presence; the binding does not receive them.
									id = R.id.cizgi_Horizontal1;
									Guideline line2 = ViewBindings.findChildViewById(view, id);
									if (line2 != null) {
										id = R.id.cizgi_Horizontal3;
										Guideline cizgiHorizontal3 = ViewBindings.findChildViewById(view, id);
										if (cizgiHorizontal3 != null) {
											id = R.id.cizgi_Vertical1;
											Guideline cizgiVertical1 = ViewBindings.findChildViewById(view, id);
											if (cizgiVertical1 != null) {
												id = R.id.cizgi_Vertical2;
												Guideline cizgiVertical2 = ViewBindings.findChildViewById(view, id);
												if (cizgiVertical2 != null) {
													id = R.id.cizgi_Vertical3;
													Guideline cizgiVertical3 = ViewBindings.findChildViewById(view, id);
													if (cizgiVertical3 != null) {
														id = R.id.cizgi_Vertical4;
														Guideline cizgiVertical4 = ViewBindings.findChildViewById(view, id);
														if (cizgiVertical4 != null) {
															id = R.id.roundedImageView;
															ShapeableImageView img = ViewBindings.findChildViewById(view, id);
															if (img != null) {
																id = R.id.txt_dialogTittle;
																AppCompatTextView txtDialogTittle = ViewBindings.findChildViewById(view, id);
																if (txtDialogTittle != null) {
																	// The layout's root must be a ConstraintLayout, or
																	// this cast throws.
																	ConstraintLayout layout = (ConstraintLayout)view;
																	// Eight views go in: the root and seven controls.
																	binding = new MenuPanelBinding(layout, clsbtn, btnContact, btnCredits, btLang, btn_Music, btnPkg, btnSound);
																	return layout;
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
			}
		}
		// Reached only when a lookup returned null; the message carries that view's resource name.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped with the view; the update methods read binding and would see null after this.
		binding = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		// home must be set before the toggle updates below, which read home.app. The host must be
		// Home, or the cast throws.
		home = (Home)getActivity();
		// Each listener gets a distinct code from 0 to 6; the same listener class handles all
		// seven controls.
		binding.middleButton.setOnClickListener(new MenuClickListener(this, 0));
		binding.closeButton.setOnClickListener(new MenuClickListener(this, 1));
		// The ButtonEffect is only constructed; no reference to it is kept.
		new ButtonEffect(binding.closeButton);
		binding.middleFab.setOnClickListener(new MenuClickListener(this, 2));
		binding.bottomFab.setOnClickListener(new MenuClickListener(this, 3));
		binding.bottomButton.setOnClickListener(new MenuClickListener(this, 4));
		binding.topButton.setOnClickListener(new MenuClickListener(this, 5));
		binding.creditsButton.setOnClickListener(new MenuClickListener(this, 6));
		// The toggles are painted once here from the current flags. Calling these methods again
		// repaints them after a flag changes.
		updateMusicButton();
		updateSoundButton();
	}

	/**
	 * Needs both home and binding set, so it is only usable between onViewCreated and
	 * onDestroyView.
	 */
	public final void updateMusicButton() {
		showToggle(home, binding.middleFab, home.app.music, R.drawable.dialog_music_icon, R.drawable.dialog_nomusic_icon);
	}

	public final void updateSoundButton() {
		showToggle(home, binding.bottomFab, home.app.sound, R.drawable.dialog_sound_icon, R.drawable.dialog_mute_icon);
	}
	
	/**
	 * Draws a music or sound toggle: a green tint with onIcon when on, a red tint with offIcon when
	 * off. The pause dialog draws its toggles the same way.
	 */
	static void showToggle(Home home, FloatingActionButton button, boolean on, int onIcon, int offIcon) {
		button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(home, on ? R.color.md_green_400 : R.color.md_red_400)));
		button.setImageDrawable(ContextCompat.getDrawable(home, on ? onIcon : offIcon));
	}
}
