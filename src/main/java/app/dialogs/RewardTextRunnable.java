package app.dialogs;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.valnovel.fourpictures.R;

import app.widget.LetterButton;

/**
 * Action 0 builds one tile per answer character, action 1 disables the Next button, and any other
 * value re-enables it and shows the reward.
 */
public final class RewardTextRunnable implements Runnable {
	public final int action;
	public final LevelCompleteDialog dialog;

	public RewardTextRunnable(LevelCompleteDialog dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0:
				// Trimming leaves no tiles for leading or trailing spaces, though inner spaces
				// still get one. An empty answer adds none.
				char[] characters = dialog.game.level.word.trim().toCharArray();
				int count = characters.length;
				int index = 0;
				while (index < count) {
					char character = characters[index];
					LetterButton letterButton = new LetterButton(dialog.game.home);
					letterButton.setTextColor(Color.BLACK);
					letterButton.setText(String.valueOf(character));
					letterButton.setBackgroundDrawable(ContextCompat.getDrawable(dialog.game.home, R.drawable.game_level_comple_word_box));
					index++;
					dialog.game.applyTilePadding(letterButton);
					// Width is letterTileWidth and height tileHeight. Margins of gapPx on both
					// sides put 2 × gapPx between tiles, for example 16 px for an 8 px gap.
					FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(dialog.letterTileWidth, dialog.tileHeight);
					int gapPx = dialog.gapPx;
					layoutParams.setMargins(gapPx, 0, gapPx, 0);
					// runOnUiThread runs the work at once on the UI thread and queues it from any
					// other thread.
					dialog.game.home.runOnUiThread(() -> dialog.binding.tagsLayout.addView(letterButton, layoutParams));
				}
				break;
			case 1:
				dialog.binding.nextButton.setEnabled(false);
				break;
			default:
				dialog.binding.nextButton.setEnabled(true);
				dialog.binding.progressBar.setVisibility(View.GONE);
				// A reward of 30 shows "+30".
				dialog.binding.progressText.setText(new StringBuffer().append("+").append(dialog.getRewardAmount()));
				break;
		}
	}
}
