/*
 * Handles the daily reward dialog's buttons: kind 0 collects the reward by running the gold
 * transition with RewardAnimationListener, and any other kind asks the dialog to show a rewarded
 * ad.
 */
package app.dialogs;

import android.animation.AnimatorSet;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import app.ui.ViewAnimations;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.R;

public final class RewardButtonListener implements View.OnClickListener {

    private final int kind;
    private final DailyRewardDialog dialog;

    public RewardButtonListener(DailyRewardDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        final DailyRewardDialog dialog = this.dialog;

        switch (kind) {
            case 0:
                // When isRewardWindowOpen is true the dialog is just closed and the gold display
                // refreshed from stored gold, with no reward given.
                if (!dialog.home.isRewardWindowOpen()) {
                    try {
                        // Cancel notification
                        NotificationManager notificationManager;
                        notificationManager = (NotificationManager) dialog.home.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Clears all of the app's notifications; a failure here is recorded and
                        // collection continues.
                        notificationManager.cancelAll();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // Collect reward
                    dialog.home.playSound(R.raw.soru_coz);
                    // Both buttons are disabled so the reward cannot be collected twice or mixed
                    // with an ad while the animation runs.
                    dialog.binding.btnOk.setEnabled(false);
                    dialog.binding.btnWatchAds.setEnabled(false);

                    AnimatorSet animatorSet = ViewAnimations.createTransition(dialog.binding.rootLayout, dialog.binding.rewardOverlay, dialog.rewardImage, dialog.navigationBinding.imgGoldIcon, 200L);
                    // The listener gets the same AnimatorSet so it can restart it for each of the
                    // five passes.
                    animatorSet.addListener(new RewardAnimationListener(dialog, animatorSet));
                    animatorSet.start();
                } else {
                    dialog.dismiss();
                    dialog.home.navigationBinding.txtGold.setText(String.valueOf(dialog.home.app.getGold()));
                }
                break;
            default:
                // Watch reward video
                dialog.home.playSound(R.raw.button_click);
                // Set before showRewardAd is called, so that call already sees it.
                dialog.showAdWhenLoaded = true;
                dialog.showRewardAd();

                break;
        }
    }
}
