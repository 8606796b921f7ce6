/*
 * Drives the daily reward count-up: the same animation is played five times, each pass adding a
 * fifth of the reward to the displayed gold, and after the fifth pass the reward is credited and
 * the next one scheduled.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.AlarmManager;
import android.view.View;

import com.valnovel.fourpictures.App;
import com.valnovel.fourpictures.R;

import app.util.AlarmScheduler;

public final class RewardAnimationListener extends AnimatorListenerAdapter {

    private final DailyRewardDialog dialog;
    private final AnimatorSet animatorSet;

    public RewardAnimationListener(DailyRewardDialog dialog, AnimatorSet animatorSet) {
        this.dialog = dialog;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        DailyRewardDialog dialog = this.dialog;
        dialog.passCount++;
        dialog.binding.rewardOverlay.setVisibility(View.GONE);
        // Integer division: for a reward of 100 each pass adds 20, showing stored gold plus 20, 40
        // up to 100, while addGold below credits the full rewardAmount.
        dialog.countedGold += dialog.rewardAmount / 5;
        dialog.navigationBinding.txtGold.setText(String.valueOf(dialog.home.app.getGold() + dialog.countedGold));

        // Posted to the handler rather than started inside this end callback.
        if (dialog.passCount < 5)
            dialog.home.handler.post(new AnimatorStartRunnable(animatorSet, 0));
        else {
            dialog.home.app.updateDailyRewardDate(false);
            App app = dialog.home.app;
            // The streak counter runs 0 to 6 and wraps, so at 6 it goes back to 0 before being
            // saved.
            if (app.dailyRewardsCount.intValue() < 6) {
                app.dailyRewardsCount = app.dailyRewardsCount.intValue() + 1;
            } else app.dailyRewardsCount = 0;
            app.savePref(app.dailyRewardsCount, "DailyRewardsCount");
            dialog.home.addGold(dialog.rewardAmount);
            dialog.dismissOnResume = true;
            // Next reward one day later
            AlarmScheduler.schedule(dialog.home, AlarmManager.INTERVAL_DAY);
            // Dismissed only while resumed; otherwise the dialog is left with dismissOnResume set.
            if (dialog.isResumed())
                dialog.dismiss();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        DailyRewardDialog dialog = this.dialog;
        dialog.binding.rewardOverlay.setVisibility(View.VISIBLE);
        dialog.home.playSound(R.raw.altin_al);
    }
}
