package androidx.core.content.res;

import android.animation.AnimatorSet;

import app.dialogs.CounterListener;
import app.dialogs.FadeOutListener;
import app.dialogs.RewardDialog;
import app.ui.ViewAnimations;

/**
 * Kind 3 runs once a shop reward's gold has faded in: the coin flies from the gold to the gold
 * counter, and CounterListener replays the flight, counting amount up in three steps.
 */
public final class a_2 implements Runnable {

	private final FadeOutListener listener;
	private final int amount;
	private final int kind;

	public a_2(FadeOutListener listener, int amount, int kind) {
		this.listener = listener;
		this.amount = amount;
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 3:
			default:
				RewardDialog dialog = listener.dialog;
				AnimatorSet set = ViewAnimations.createTransition(dialog.binding.rootLayout, dialog.binding.shuttle,
						dialog.binding.goldLayout, dialog.navigationBinding.imgGoldIcon, 200L);
				set.addListener(new CounterListener(dialog, amount, set));
				set.start();
				break;
		}
	}
}
