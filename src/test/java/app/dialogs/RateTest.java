/*
 * Tests the rate dialog that follows solving level ten. start() marks the first words solved and
 * opens the game, and complete() spells the word from the letter pool and taps Next. Each test
 * then checks the store intent, the saved Rate preference or that no dialog appears.
 */
package app.dialogs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;

import app.game.GameFragment;
import app.ui.DatabaseHelper;
import app.widget.LetterButton;

/** The rate dialog at the fixed levels while the app is not rated. */
public class RateTest extends LaunchedApp {

	/**
	 * Word ids up to solved are marked done, so start(9, ...) opens level ten; the three tutorial
	 * flags are set so no overlay covers the board.
	 */
	private GameFragment start(int solved, boolean rated) {
		launch(true);
		app.firstEducation = app.secondEducation = app.thirtyEducation = true;
		app.rate = rated;
		DatabaseHelper.getInstance(app).openWritableDatabase().execSQL("UPDATE tbWord SET completed = 1 WHERE id <= ?", new Object[]{solved});
		tap(home.findViewById(R.id.btn_StartGame));
		return fragment(GameFragment.class);
	}

	/** Spells the current word, taps Next and returns the rate dialog if one shows. */
	private RateDialog complete(GameFragment game) {
		for (char c : game.level.word.replace(" ", "").toCharArray()) {
			for (LetterButton tile : game.letterTiles) {
				// One tap per character, on the first visible tile whose text matches it.
				if (tile.isShown() && tile.getText().toString().equals(String.valueOf(c))) {
					tap(tile);
					break;
				}
			}
		}
		tap(fragment(LevelCompleteDialog.class).binding.nextButton);
		return fragment(RateDialog.class);
	}

	@Test
	public void rateAtLevelTenOpensTheStoreAndSavesRate() {
		RateDialog rate = complete(start(9, false));
		tap(rate.binding.actionButton);
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=com.valnovel.fourpictures", store.getDataString());
		assertNull(fragment(RateDialog.class));
		assertTrue((Boolean) app.loadPref(false, "Rate"));
	}

	@Test
	public void withoutAStoreAppRatingOpensTheWebPage() {
		RateDialog rate = complete(start(9, false));
		String page = "https://play.google.com/store/apps/details?id=com.valnovel.fourpictures";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web page resolves to an activity. With checkActivities(true), Robolectric
		// throws for the unresolved store intent, which sends the dialog to its web fallback.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		shadowOf(app).checkActivities(true);
		tap(rate.binding.actionButton);
		assertEquals(page, shadowOf(app).getNextStartedActivity().getDataString());
		assertTrue(app.rate);
	}

	@Test
	public void laterDismissesWithoutRating() {
		tap(complete(start(9, false)).binding.closeButton);
		assertNull(fragment(RateDialog.class));
		assertFalse((Boolean) app.loadPref(false, "Rate"));
	}

	@Test
	public void notShownOnceRatedNorAtOtherLevels() {
		// At level ten, rated is already true, so no dialog shows; the next word is at another
		// level, so none shows either, and levelNumber reads 11 after it.
		GameFragment game = start(9, true);
		assertNull(complete(game));
		app.rate = false;
		assertNull(complete(game));
		assertEquals(11, game.levelNumber);
	}
}
