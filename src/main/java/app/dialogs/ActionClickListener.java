package app.dialogs;

import android.view.View;

import com.valnovel.fourpictures.R;

import app.education.StartEducationPanel;
import app.education.ThirdEducationPanel;
import app.game.PackageListFragment;
import popup.EducationPopup;

/**
 * One click listener for several owners, chosen by kind: 1 closes the game-completed dialog, 2
 * claims the gift, 4 closes the thank-you dialog, 5 skips the start tutorial, 6 moves a tutorial
 * popup on to the next step, 7 skips the third tutorial, and 8 leaves the package list for where
 * it was opened from.
 */
public final class ActionClickListener implements View.OnClickListener {

    private final int kind;
    private final Object owner;

    public ActionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((GameCompletedDialogFragment) owner).dismiss();
                break;
            case 2:
                GiftDialog gift = (GiftDialog) owner;
                // The claim counts once: GiftFadeListener moves on to the gold steps when the
                // animation played here ends.
                view.setEnabled(false);
                gift.home.playSound(R.raw.button_click);
                gift.closeRequested = true;
                gift.binding.lottieView.playAnimation();
                break;
            case 4:
                ((ThankYouDialog) owner).dismiss();
                break;
            case 5:
                ((StartEducationPanel) owner).getConfig().skip();
                break;
            case 6:
                ((EducationPopup) owner).hide();
                break;
            case 7:
                ((ThirdEducationPanel) owner).getConfig().skip();
                break;
            default:
                PackageListFragment list = (PackageListFragment) owner;
                // Same as the back key on the package list.
                if (list.fromGame) {
                    list.activity.showGame();
                } else {
                    list.activity.showMainMenu();
                }
                list.activity.playSound(R.raw.button_click);
                break;
        }
    }
}
