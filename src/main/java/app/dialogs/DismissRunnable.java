package app.dialogs;

import android.animation.AnimatorSet;
import android.view.View;

import com.valnovel.fourpictures.Home;

import app.ui.ViewAnimations;

/**
 * Runs after the title fade. Without dismissal, the middle button fades back in over 100 ms and
 * the reward amount is passed on. With dismissal, the shop's ads-free button and the banner are
 * hidden and the dialog closes.
 */
public final class DismissRunnable implements Runnable {

	public final FadeOutListener listener;
	public final boolean shouldDismiss;
	public final int amount;

	public DismissRunnable(FadeOutListener listener, boolean shouldDismiss, int amount) {
		this.listener = listener;
		this.shouldDismiss = shouldDismiss;
		this.amount = amount;
	}

	@Override
	public void run() {
		FadeOutListener listener = this.listener;
		RewardDialog dialog = listener.dialog;
		if (!shouldDismiss) {
			dialog.binding.goldLayout.animate().alpha(1f).setDuration(100).withEndAction(() -> {
				// The coin flies from the gold to the gold counter, and CounterListener replays
				// the flight, counting the amount up in three steps.
				AnimatorSet set = ViewAnimations.createTransition(dialog.binding.rootLayout, dialog.binding.shuttle,
						dialog.binding.goldLayout, dialog.navigationBinding.imgGoldIcon, 200L);
				set.addListener(new CounterListener(dialog, amount, set));
				set.start();
			}).start();
		} else {
			dialog.host.binding.fourthButton.setVisibility(View.GONE);
			Home home = dialog.homeActivity;
			// Home's banner is hidden only when ads are off.
			if (!home.app.ads) {
				home.binding.layoutBanner.setVisibility(View.GONE);
			}
			dialog.dismiss();
		}
	}
}
