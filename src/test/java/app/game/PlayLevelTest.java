/*
 * Drives the game board through GameRun, which launches the app, marks the tbWord rows with id up
 * to solved as completed, taps Start and keeps the resulting GameFragment in the shared game
 * field. Tests then tap pool tiles by their letter with spell, read a row of tiles back as one
 * string with text, and check stored progress with query. start has to run before spell, tile or
 * text, because all three read game.
 */
package app.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dialogs.LevelCompleteDialog;
import app.ui.DatabaseHelper;
import app.widget.LetterButton;

/** Start opens the next word's board; a tile fills the first empty slot; the right answer opens the dialog. */
public class PlayLevelTest extends GameRun {

	@Test
	public void startShowsTheFirstWordsBoardAndItsAnswerOpensTheDialog() {
		// No word is marked solved and the tutorial flags are off, so the board is level 1 in its
		// first-tutorial layout.
		start(0, false);
		for (int id : new int[]{R.id.img_FirstImage, R.id.img_SecondImage, R.id.img_ThirtyImage, R.id.img_FourtyImage})
			assertNotNull(((android.widget.ImageView) game.requireView().findViewById(id)).getDrawable());
		assertEquals("Level 1", ((TextView) home.findViewById(R.id.txt_Level)).getText().toString());
		// Five answer slots for the five letters of APPLE.
		assertEquals(5, game.binding.answerLayout.getChildCount());
		// during the first tutorial the word's letters come first, in order, then the decoys
		assertEquals("APPLEJMFQTGD", text(game.letterTiles));
		// Four letters leave the last slot empty, so no answer is judged yet and the dialog must
		// still be absent.
		spell("APPL");
		assertEquals("APPL", text(game.answerTiles));
		assertNull(fragment(LevelCompleteDialog.class));
		spell("E");
		assertNotNull(fragment(LevelCompleteDialog.class));
	}

	@Test
	public void spacesAreGapsAndIgnoredAndAWrongAnswerShakesAndStaysUnsolved() {
		List<DataSource> sounds = new CopyOnWriteArrayList<>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new ShadowMediaPlayer.MediaInfo();
		});
		// With 48 words solved the board is level 49, and the tutorials count as done, so the pool
		// is no longer laid out in answer order.
		start(48, true);
		assertEquals("Level 49", ((TextView) home.findViewById(R.id.txt_Level)).getText().toString());
		// "ICE CREAM": eight slots and a gap
		assertEquals(9, game.binding.answerLayout.getChildCount());
		// The gap is a child of the answer row but not an answer tile, so there are nine children
		// and eight tiles.
		assertEquals(8, game.answerTiles.size());
		String pool = text(game.letterTiles);
		// Sorting the characters checks that the pool holds the same twelve letters as the
		// tutorial-style order, only shuffled.
		assertNotEquals("ICECREAMPNXB", pool);
		assertArrayEquals("ICECREAMPNXB".chars().sorted().toArray(), pool.chars().sorted().toArray());

		// Seven letters with A and E swapped leave slot 7 empty, so nothing is judged and no
		// animation starts.
		spell("ICECRAE");
		assertTrue(shadowOf(game.binding.answerLayout).getAnimations().isEmpty());
		// M fills the last slot, giving ICECRAEM, which is wrong.
		spell("M");
		// the answer row shakes and the wrong sound plays
		assertEquals(1, shadowOf(game.binding.answerLayout).getAnimations().size());
		assertTrue(sounds.contains(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.yanlis)));
		assertNull(fragment(LevelCompleteDialog.class));
		// The wrong answer leaves the word's completed flag at 0.
		assertEquals("0", query("SELECT completed FROM tbWord WHERE id = 49"));

		// a filled slot sends its letter back to the pool
		LetterButton a = (LetterButton) game.answerTiles.get(5).getTag();
		// Slot 5 of ICECRAEM holds the A; the pool tile that filled it is kept as the slot's tag
		// and hidden in the pool.
		assertEquals(View.INVISIBLE, a.getVisibility());
		tap(game.answerTiles.get(5));
		tap(game.answerTiles.get(6));
		// Clearing slots 5 and 6 leaves I C E C R, two empty slots and M, and empty slots add no
		// text.
		assertEquals("ICECRM", text(game.answerTiles));
		assertEquals(View.VISIBLE, a.getVisibility());
		// Each letter goes to the first empty slot, so E fills slot 5 and A slot 6.
		spell("EA");
		assertEquals("ICECREAM", text(game.answerTiles));
		assertNotNull(fragment(LevelCompleteDialog.class));
	}
}

/** Starts a game with the first words marked solved, as a player who did the tutorials when tutorials is set. */
abstract class GameRun extends LaunchedApp {
	GameFragment game;

	/**
	 * Launches with the gift claimed, sets all three tutorial flags to the same value, marks the
	 * first solved words completed, then taps Start.
	 */
	GameFragment start(int solved, boolean tutorials) {
		launch(true);
		app.firstEducation = app.secondEducation = app.thirtyEducation = tutorials;
		DatabaseHelper.getInstance(app).openWritableDatabase().execSQL("UPDATE tbWord SET completed = 1 WHERE id <= ?", new Object[]{solved});
		tap(home.findViewById(R.id.btn_StartGame));
		return game = fragment(GameFragment.class);
	}

	void spell(String letters) {
		for (char c : letters.toCharArray())
			tap(tile(c));
	}

	/**
	 * Returns the first shown pool tile with this letter; placed tiles are hidden, so a repeated
	 * letter such as the second P in APPLE picks the next free tile.
	 */
	LetterButton tile(char c) {
		for (LetterButton b : game.letterTiles)
			if (b.isShown() && b.getText().toString().equals(String.valueOf(c)))
				return b;
		// Fails the test with the missing letter instead of returning null.
		throw new AssertionError("no tile " + c);
	}

	String text(List<LetterButton> tiles) {
		StringBuilder s = new StringBuilder();
		for (LetterButton b : tiles)
			s.append(b.getText());
		return s.toString();
	}

	/**
	 * Returns the first column of the first row; the queries used select exactly one row.
	 */
	String query(String sql) {
		try (Cursor c = DatabaseHelper.getInstance(app).openWritableDatabase().rawQuery(sql, null)) {
			c.moveToFirst();
			return c.getString(0);
		}
	}
}
