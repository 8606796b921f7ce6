/*
 * Routes clicks on the pause dialog's buttons by their fixed action code. The listener reaches the
 * host activity through dialog.home to change screens, toggle and save audio settings, play the
 * click sound and refresh the dialog's own toggle buttons, so the dialog must be attached to a
 * live home when a button is pressed.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnovel.fourpictures.R;

import app.game.GameFragment;
import app.game.PackageListFragment;
import app.ui.FragmentSwitcher;

/**
 * A single listener type serves all pause dialog buttons. action selects the behaviour.
 */
@SuppressWarnings("ClassCanBeRecord")
public final class DialogButtonListener implements View.OnClickListener {
    public final PauseDialog dialog;
    public final int action;

    public DialogButtonListener(PauseDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                dialog.home.showMainMenu();
                break;
            case 1:
                // The assignment flips the flag and hands the new value to savePref in one
                // expression, so the field and the stored preference always agree.
                // startBackgroundMusic is called after the flip so it reads the updated flag.
                dialog.home.app.savePref(dialog.home.app.music = !dialog.home.app.music, "Music");
                dialog.home.startBackgroundMusic();
                dialog.home.playSound(R.raw.button_click);
                dialog.updateMusicButton();
                break;
            case 2:
                dialog.home.app.savePref(dialog.home.app.sound = !dialog.home.app.sound, "Sound");
                dialog.home.playSound(R.raw.button_click);
                dialog.updateSoundButton();
                break;
            case 3:
                FragmentManager manager = dialog.home.getSupportFragmentManager();
                Fragment fragment = manager.findFragmentById(R.id.main_layout);

                if (fragment instanceof GameFragment) {
                    dialog.dismiss();
                    // Detaching and reattaching the game fragment recreates its view. This happens
                    // only when the game screen is showing. Two transactions: in one they cancel out.
                    manager.beginTransaction().detach(fragment).commitNow();
                    manager.beginTransaction().attach(fragment).commitNow();
                }
                break;
            // Any action code other than 0 to 4 lands here.
            default:
                dialog.dismiss();

                // The fragment is replaced only when main_layout does not already hold a
                // PackageListFragment, so repeated clicks never stack a second copy.
                if (!(dialog.home.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof PackageListFragment))
                    FragmentSwitcher.replaceFragment(dialog.home, new PackageListFragment(true));
                break;
        }
    }
}
