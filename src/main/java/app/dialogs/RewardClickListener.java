/*
 * Handles two buttons of LevelCompleteDialog. Action 0 collects the reward, either finishing the
 * level at once or running the three-pass gold count in AnimationCountListener. Any other action
 * asks the dialog to show a rewarded ad.
 */
package app.dialogs;

import android.animation.AnimatorSet;
import android.view.View;

import com.valnovel.fourpictures.R;

import app.ui.ViewAnimations;
import app.ui.binding.ShopDialogBinding;

public final class RewardClickListener implements View.OnClickListener {
	public final int action;
	public final LevelCompleteDialog dialog;

	public RewardClickListener(LevelCompleteDialog dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				dialog.game.home.playSound(R.raw.button_click);
				// Both buttons are disabled so that a second tap cannot start completion or the
				// animation twice.
				view.setEnabled(false);
				dialog.binding.watchAdButton.setEnabled(false);
				dialog.binding.watchAdButton.clearAnimation();
				// Level 7 without a bonus completes at once. Level 20, level 0 or any level with
				// the bonus enabled runs the count animation.
				if (dialog.level % 10 != 0 && !dialog.bonusEnabled) {
					dialog.game.completeLevel();
					dialog.dismiss();
				} else {
					dialog.navigationBinding.rootView.setVisibility(View.VISIBLE);
					ShopDialogBinding binding = dialog.binding;
					AnimatorSet animatorSet = ViewAnimations.createTransition(binding.contentLayout, binding.shuttle, binding.earnGoldIcon, dialog.navigationBinding.imgGoldIcon, 300L);
					// The listener gets the same set so it can restart it for the next pass.
					animatorSet.addListener(new AnimationCountListener(dialog, animatorSet));
					animatorSet.start();
				}
				break;
			case 1:
			default:
				dialog.game.home.playSound(R.raw.button_click);
				view.clearAnimation();
				dialog.showAdWhenLoaded = true;
				dialog.showRewardedAd();
				break;
		}
	}
}
