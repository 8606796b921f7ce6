/*
 * Checks the end of the word list. complete() marks every English word solved, optionally minus
 * one through an extra SQL condition, and starts the game. The game then shows the game-completed
 * dialog either at once or after the last word is spelled and Next is tapped.
 */
package app.game;

import static org.junit.Assert.*;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;

import app.dialogs.GameCompletedDialogFragment;
import app.dialogs.GiftDialog;
import app.dialogs.LevelCompleteDialog;
import app.ui.DatabaseHelper;
import app.widget.LetterButton;

/** With no unsolved word left the game-completed dialog shows; OK closes it. */
public class AllWordsDoneTest extends LaunchedApp {

	private void complete(String more) {
		launch(true);
		// Waits for the gift dialog to go before touching the database and the start button.
		waitFor(() -> fragment(GiftDialog.class) == null);
		app.firstEducation = app.secondEducation = app.thirtyEducation = true;
		DatabaseHelper.getInstance(app).openWritableDatabase().execSQL("UPDATE tbWord SET completed = 1 WHERE pack IN"
				+ " (SELECT tbPackage.id FROM tbPackage JOIN tbCountry ON tbCountry.no = tbPackage.country WHERE code = 'EN')" + more);
		tap(home.findViewById(R.id.btn_StartGame));
	}

	@Test
	public void noWordLeftShowsGameCompletedAndOkClosesIt() {
		complete("");
		GameCompletedDialogFragment done = fragment(GameCompletedDialogFragment.class);
		assertNotNull(done);
		tap(done.binding.okButton);
		assertNull(fragment(GameCompletedDialogFragment.class));
	}

	@Test
	public void solvingTheLastWordLeadsToGameCompleted() {
		// The extra clause spares the word with the highest id in package 1, leaving exactly one
		// to solve.
		complete(" AND id <> (SELECT MAX(id) FROM tbWord WHERE pack = 1)");
		GameFragment game = fragment(GameFragment.class);
		waitFor(() -> game.deleteButton != null && game.deleteButton.isShown());
		assertNull(fragment(GameCompletedDialogFragment.class));
		for (LetterButton slot : game.answerTiles) {
			for (LetterButton tile : game.choiceTiles) {
				// Each answer slot's own letter is taken from the first visible choice tile that
				// matches it.
				if (tile.isShown() && tile.getText().toString().equals(String.valueOf(slot.getCharacter()))) {
					tap(tile);
					break;
				}
			}
		}
		LevelCompleteDialog level = fragment(LevelCompleteDialog.class);
		tap(level.requireView().findViewById(R.id.btn_Next));
		assertNotNull(fragment(GameCompletedDialogFragment.class));
	}
}
