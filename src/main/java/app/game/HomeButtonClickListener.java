/*
 * Routes a click on a Home button by the action code given at construction. Code 0 opens the shop,
 * 1 opens settings, and any other code opens the pause dialog.
 */
package app.game;

import android.view.View;

import com.valnovel.fourpictures.Home;

import app.dialogs.SettingsDialog;

public final class HomeButtonClickListener implements View.OnClickListener
{
    public final int action;
    public final Home home;

    public HomeButtonClickListener(Home home, int action)
    {
        this.action = action;
        this.home = home;
    }

    @Override
    public final void onClick(View view)
    {
        switch(action)
        {
            case 0:
                home.showShopDialog();
                break;
            case 1:
                // A new settings dialog is created only when none is showing or the previous one
                // is being removed, so repeated taps do not stack two.
                if (home.settingsDialog == null || home.settingsDialog.getDialog() == null || !home.settingsDialog.getDialog().isShowing() || home.settingsDialog.isRemoving())
                {
                    home.settingsDialog = new SettingsDialog();
                    home.settingsDialog.show(home.getSupportFragmentManager(), "DialogSettings");
                }
                break;
            default:
                home.showPauseDialog();
                break;
        }
    }
}
