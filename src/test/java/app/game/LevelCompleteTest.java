/*
 * Solves words on the game screen and checks the level-complete dialog: its progress and letter
 * tags, and what Next saves in the database and loads. It also covers ad callbacks that arrive
 * after the dialog closed, the gold paid at level ten with and without the ad bonus, and the
 * package unlock after the fiftieth word.
 */
package app.game;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.valnovel.fourpictures.R;

import org.junit.Test;

import app.dialogs.LevelCompleteDialog;

/** The level-complete dialog; Next saves the word and loads the next level; every tenth level pays gold. */
public class LevelCompleteTest extends GameRun {

	@Test
	public void nextMarksTheWordSolvedAndLoadsTheNextLevel() {
		start(2, true);
		spell("WATER");
		LevelCompleteDialog dialog = fragment(LevelCompleteDialog.class);
		// Word 3 of 10 gives 3/10 and progress 3; WATER gives five letter tags, the fifth being R.
		assertEquals("3/10", dialog.binding.progressText.getText().toString());
		assertEquals(3, dialog.binding.progressBar.getProgress());
		assertEquals(5, dialog.binding.tagsLayout.getChildCount());
		assertEquals("R", ((TextView) dialog.binding.tagsLayout.getChildAt(4)).getText().toString());
		int gold = app.getGold();
		tap(dialog.binding.nextButton);
		assertNull(fragment(LevelCompleteDialog.class));
		assertEquals("1", query("SELECT completed FROM tbWord WHERE id = 3"));
		assertEquals("MUSIC", game.level.word);
		assertEquals("Level 4", ((TextView) home.findViewById(R.id.txt_Level)).getText().toString());
		assertEquals(5, game.answerTiles.size());
		assertEquals("", text(game.answerTiles));
		// Level three pays no gold.
		assertEquals(gold, app.getGold());
	}

	@Test
	public void adCallbacksThatArriveAfterTheDialogClosedKeepTheAdAndTheGame() {
		start(2, true);
		spell("WATER");
		// the cached ad is shown, and Next closes the dialog before the ad is dismissed
		LevelCompleteDialog dialog = fragment(LevelCompleteDialog.class);
		// performClick skips the tap helper, and executePendingTransactions removes the dialog at
		// once, so the ad callbacks run in settle() only after the dialog is gone.
		dialog.binding.watchAdButton.performClick();
		dialog.binding.nextButton.performClick();
		home.getSupportFragmentManager().executePendingTransactions();
		settle();
		assertNotNull(home.rewardedInLevelUp);
		// no ad is cached, and Next closes the dialog before the new one has loaded
		spell("MUSIC");
		home.rewardedInLevelUp = null;
		dialog = fragment(LevelCompleteDialog.class);
		dialog.binding.watchAdButton.performClick();
		dialog.binding.nextButton.performClick();
		home.getSupportFragmentManager().executePendingTransactions();
		settle();
		assertNotNull(home.rewardedInLevelUp);
		assertNull(fragment(LevelCompleteDialog.class));
		assertEquals("1", query("SELECT completed FROM tbWord WHERE id = 4"));
	}

	@Test
	public void theTenthLevelShowsTheFifthPictureAndPaysThirty() {
		assertEquals(30, tenthLevel(false));
	}

	@Test
	public void theAdBonusMakesTheTenthLevelPayNinety() {
		// Watching the ad triples the level-ten reward, from 30 to 90.
		assertEquals(90, tenthLevel(true));
	}

	private int tenthLevel(boolean watchAd) {
		start(9, true);
		spell("MONEY");
		LevelCompleteDialog dialog = fragment(LevelCompleteDialog.class);
		// The fifth picture loads asynchronously, so the test waits for the card's image before
		// checking the card.
		waitFor(() -> dialog.binding.avatarImage.getDrawable() != null);
		assertTrue(dialog.binding.cardView.isShown());
		if (watchAd)
			tap(dialog.binding.watchAdButton);
		int gold = app.getGold();
		tap(dialog.binding.nextButton);
		waitFor(() -> fragment(LevelCompleteDialog.class) == null);
		assertEquals("1", query("SELECT completed FROM tbWord WHERE id = 10"));
		assertEquals(String.valueOf(app.getGold()), ((TextView) home.findViewById(R.id.txt_Gold)).getText().toString());
		// Gold is read after the counter text is checked, and the change since before Next is
		// returned.
		return app.getGold() - gold;
	}

	@Test
	public void theFiftiethWordCompletesItsPackageAndUnlocksTheNext() {
		start(49, true);
		assertEquals("0", query("SELECT completed FROM tbPackage WHERE id = 1"));
		assertEquals("1", query("SELECT locked FROM tbPackage WHERE id = 2"));
		spell("FIRE");
		tap(fragment(LevelCompleteDialog.class).binding.nextButton);
		waitFor(() -> fragment(LevelCompleteDialog.class) == null);
		assertEquals("1", query("SELECT completed FROM tbPackage WHERE id = 1"));
		// Word 50 closes package 1 and unlocks package 2, whose first word SPACE loads next.
		assertEquals("0", query("SELECT locked FROM tbPackage WHERE id = 2"));
		assertEquals("SPACE", game.level.word);
	}
}
