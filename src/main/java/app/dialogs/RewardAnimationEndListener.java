/*
 * When the reward animation ends, the card view is made visible. Home then loads and animates the
 * current level's image into avatarImage inside that card, with the arguments "5" and true.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.game.GameFragment;

public final class RewardAnimationEndListener extends AnimatorListenerAdapter {
	public final LevelCompleteDialog dialog;

	public RewardAnimationEndListener(LevelCompleteDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		LevelCompleteDialog dialog = this.dialog;
		dialog.binding.cardView.setVisibility(View.VISIBLE);
		GameFragment game = dialog.game;
		game.home.loadAndAnimateImage(dialog.binding.cardView, dialog.binding.avatarImage, game.level, "5", true);
	}
}
