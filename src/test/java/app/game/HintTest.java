/*
 * Checks the hint and delete buttons on the first game after the tutorials. slots() counts filled
 * slots, or slots holding their own letter. touch() sends raw touch events, so a slot that takes
 * no clicks stays as it is.
 */
package app.game;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valnovel.fourpictures.LaunchedApp;

import org.junit.Test;

import app.widget.LetterButton;

/** The hint fills one empty slot for good; delete removes the decoys only. */
public class HintTest extends LaunchedApp {

	private GameFragment game() {
		startGameAfterTutorials();
		GameFragment game = fragment(GameFragment.class);
		waitFor(() -> game.deleteButton != null && game.deleteButton.isShown());
		return game;
	}

	/** Filled slots, or with own only those showing their own letter. */
	private static int slots(GameFragment game, boolean own) {
		int count = 0;
		for (LetterButton slot : game.answerTiles) {
			String text = slot.getText().toString();
			// For example, a slot whose character is A counts as own only when it shows A, and
			// counts as filled whenever its text is not empty.
			count += own ? (text.equals(String.valueOf(slot.getCharacter())) ? 1 : 0) : (text.isEmpty() ? 0 : 1);
		}
		return count;
	}

	/** A finger's tap, which a slot that takes no clicks ignores. */
	private static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		settle();
	}

	@Test
	public void hintFillsOneSlotThatStaysAndDeleteRemovesTheDecoys() {
		GameFragment game = game();
		tap(game.hintButton);
		assertEquals(1, slots(game, true));
		assertEquals(1, slots(game, false));
		// A decoy letter fills a second slot; touching every slot then clears it while the hinted
		// slot stays.
		touch(game.decoyTiles.get(0));
		assertEquals(2, slots(game, false));
		for (LetterButton slot : game.answerTiles) {
			touch(slot);
		}
		assertEquals(1, slots(game, true));
		assertEquals(1, slots(game, false));
		tap(game.deleteButton);
		for (LetterButton tile : game.decoyTiles) {
			assertFalse(tile.isShown());
		}
	}

	@Test
	public void deleteLeavesTheWordsLettersAndHintNeverOverwritesAFilledSlot() {
		GameFragment game = game();
		int gold = app.getGold();
		LetterButton first = game.answerTiles.get(0);
		LetterButton decoy = null;
		for (LetterButton tile : game.decoyTiles) {
			// Keeps the last decoy whose letter differs from the first slot's, so putting it in
			// that slot makes a wrong letter.
			decoy = tile.getText().toString().equals(String.valueOf(first.getCharacter())) ? decoy : tile;
		}
		tap(decoy);
		tap(game.deleteButton);
		for (LetterButton tile : game.letterTiles) {
			assertEquals(game.choiceTiles.contains(tile), tile.isShown());
		}
		for (int i = 0; i < game.answerTiles.size(); i++) {
			tap(game.hintButton);
		}
		// Hints filled every other slot but left the first one with the decoy, so one slot fewer
		// than the word's length holds its own letter.
		assertSame(decoy, first.getTag());
		assertEquals(decoy.getText().toString(), first.getText().toString());
		assertEquals(game.answerTiles.size() - 1, slots(game, true));
		// hints cost nothing in this code, so no gold is needed or taken
		assertEquals(gold, app.getGold());
	}
}
