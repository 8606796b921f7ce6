/*
 * Runs the later stages of the gift reveal. Step 0 hides the Lottie view, fades the gold layout in
 * from 0 over 300 ms and chains step 1. Any other step shows the reward bar and starts a 200 ms
 * coin flight from the gift image to the gold icon, handing the repeats to GiftAnimationListener.
 */
package app.dialogs;

import android.animation.AnimatorSet;
import android.view.View;

import app.ui.ViewAnimations;

public final class StepRunnable implements Runnable {

	public final int step;
	public final GiftDialog.GiftFadeListener owner;

	public StepRunnable(GiftDialog.GiftFadeListener owner, int step) {
		this.step = step;
		this.owner = owner;
	}

	@Override
	public void run() {
		switch(step) {
			case 0: {
			GiftDialog dialog = owner.dialog;
			dialog.binding.lottieView.setVisibility(View.INVISIBLE);
			// Alpha is zeroed before the layout is made visible, so it never appears at full
			// opacity before the fade.
			dialog.binding.goldLayout.setAlpha(0f);
			dialog.binding.goldLayout.setVisibility(View.VISIBLE);
			dialog.binding.goldLayout.animate().alpha(1f).setDuration(300).withEndAction(new StepRunnable(owner, 1)).start();
			}
			break;
			default: {
			GiftDialog dialog = owner.dialog;
			dialog.navBinding.rootView.setVisibility(View.VISIBLE);
			AnimatorSet set = ViewAnimations.createTransition(dialog.binding.rootLayout, dialog.binding.shuttle, dialog.binding.giftImage, dialog.navBinding.imgGoldIcon, 200);
			set.addListener(new GiftAnimationListener(dialog, set));
			set.start();
			}
			break;
		}
	}

	
}
