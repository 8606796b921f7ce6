package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After the first animation ends, the title fades to 0 over 100 ms. DismissRunnable then receives
 * dismissAfter and the reward amount.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {

	public final RewardDialog dialog;
	public final boolean dismissAfter;
	public final int amount;

	public FadeOutListener(RewardDialog dialog, boolean dismissAfter, int amount) {
		this.dialog = dialog;
		this.dismissAfter = dismissAfter;
		this.amount = amount;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		dialog.binding.animationView.animate().alpha(0f).setDuration(100).withEndAction(new DismissRunnable(this, dismissAfter, amount)).start();
	}
}
