/*
 * Runs a gold-counting animation on a LevelCompleteDialog in three passes. Each start shows the
 * shuttle and plays a sound. Each end hides the shuttle, adds a third of the reward to the gold
 * shown, and posts the same AnimatorSet to run again. After the third pass it credits the whole
 * reward, completes the level and closes the dialog. All progress lives in the dialog's runCount
 * and countedGold fields, so one listener instance serves every pass.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.View;

import com.valnovel.fourpictures.R;

import java.util.Objects;

public final class AnimationCountListener extends AnimatorListenerAdapter {
    public final LevelCompleteDialog dialog;
    public final AnimatorSet set;

    public AnimationCountListener(LevelCompleteDialog dialog, AnimatorSet set) {
        super();
        this.dialog = dialog;
        this.set = set;
    }


    @Override
    public final void onAnimationEnd(Animator animation) {
        LevelCompleteDialog dialog = this.dialog;
        // runCount counts finished passes and decides below whether to run again or to finish.
        dialog.runCount++;
        dialog.binding.shuttle.setVisibility(View.GONE);
        // Integer division: a reward of 100 adds 33 per pass, so the bar shows gold plus 99 after
        // three passes, while addGold later credits the full 100.
        int reward = dialog.getRewardAmount() / 3;
        dialog.countedGold += reward;
        dialog.navigationBinding.txtGold.setText(String.valueOf(dialog.game.home.app.getGold() + dialog.countedGold));
        if (dialog.runCount < 3) {
            Handler handler = dialog.game.home.handler;
            AnimatorSet animatorSet = this.set;
            Objects.requireNonNull(animatorSet);
            // The restart is posted to the handler rather than made inside this end callback. The
            // same set and this listener run again.
            handler.post(new AnimatorStartRunnable(animatorSet, 3));
        } else {
            dialog.game.home.addGold(dialog.getRewardAmount());
            dialog.game.completeLevel();
            // The flag is set first. dismiss() itself is only called here while the dialog is
            // resumed.
            dialog.dismissOnResume = true;
            if (dialog.isResumed()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        LevelCompleteDialog dialog = this.dialog;
        // The shuttle is visible during each run and hidden again when the run ends.
        dialog.binding.shuttle.setVisibility(View.VISIBLE);
        dialog.game.home.playSound(R.raw.altin_kazan);
    }
}
