/*
 * Handles the home screen's two button clicks, choosing by action: 0 plays a click sound and
 * starts the game through Home, and any other value opens the other-apps dialog.
 */
package app.game;

import android.view.View;

import app.dialogs.OtherAppsDialog;

import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment owner;

    public NavigationClickListener(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                Home activity = owner.activity;

                // play button click
                activity.playSound(R.raw.button_click);

                // show body content
                activity.showGame();
            }
            default -> {
                Home activity = owner.activity;

                // show the dialog only if it is not already showing
                if ((activity.otherAppsDialog == null || activity.otherAppsDialog.getDialog() == null || !activity.otherAppsDialog.getDialog().isShowing()) || activity.otherAppsDialog.isRemoving()) {
                    activity.otherAppsDialog = new OtherAppsDialog();
                    activity.otherAppsDialog.show(activity.getSupportFragmentManager(), "DialogOtherApps");
                }
            }
        }
    }
}
