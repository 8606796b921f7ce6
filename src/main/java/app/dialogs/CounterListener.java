/*
 * Counts out a reward in the reward dialog's coin-flight step. Each time the flight set ends, the
 * shuttle is hidden, a third of the total is added to the dialog's gold label and the same set is
 * posted again. After three flights, the activity's own gold label is refreshed from the app and
 * the dialog is marked for closing.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.TextView;

import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

public final class CounterListener extends AnimatorListenerAdapter {

	public final RewardDialog dialog;
	public final AnimatorSet set;
	public final int totalAmount;

	public CounterListener(RewardDialog dialog, int totalAmount, AnimatorSet set) {
		this.dialog = dialog;
		this.totalAmount = totalAmount;
		this.set = set;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		RewardDialog dialog = this.dialog;
		dialog.stepCount += 1;
		dialog.binding.shuttle.setVisibility(View.GONE);
		// Integer division drops the remainder: a total of 100 adds 33 per step, so the dialog's
		// label ends at startGold + 99.
		int perStep = totalAmount / 3;
		dialog.countedGold += perStep;
		TextView text = dialog.navigationBinding.txtGold;
		String value = String.valueOf(dialog.startGold + dialog.countedGold);
		text.setText(value);
		if (dialog.stepCount < 3) {
			dialog.homeActivity.handler.post(new AnimatorStartRunnable(set, 2));
		} else {
			Home home = dialog.homeActivity;
			home.navigationBinding.txtGold.setText(String.valueOf(home.app.getGold()));
			// The flag is always set, but dismiss is called only while the dialog is resumed.
			dialog.shouldDismiss = true;
			if (dialog.isResumed()) {
				dialog.dismiss();
			}
		}
	}

	@Override
	public void onAnimationStart(Animator animator) {
		RewardDialog dialog = this.dialog;
		dialog.binding.shuttle.setVisibility(View.VISIBLE);
		dialog.homeActivity.playSound(R.raw.altin_al);
	}

	
}
