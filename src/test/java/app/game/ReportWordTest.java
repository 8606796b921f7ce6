/*
 * Opens the report dialog from a game started after the tutorials, once the game has its level and
 * the dialog shows all four images. The sending test compares the size of the static reports list
 * kept by CollectionReference before and after the tap. The new entry must be a one-key map
 * holding the level's wordId. Closing must leave that list unchanged and show no thank-you dialog.
 */
package app.game;

import static org.junit.Assert.*;

import com.google.firebase.firestore.CollectionReference;
import com.valnovel.fourpictures.LaunchedApp;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.dialogs.ReportDialogFragment;
import app.dialogs.ThankYouDialog;

/** The game's report button sends {wordId} through Firestore and thanks the player. */
public class ReportWordTest extends LaunchedApp {

	private ReportDialogFragment report() {
		startGameAfterTutorials();
		// level can still be null right after Start; waitFor keeps settling the looper until it is
		// set.
		waitFor(() -> fragment(GameFragment.class).level != null);
		tap(home.navigationBinding.btnReport);
		ReportDialogFragment report = fragment(ReportDialogFragment.class);
		waitFor(() -> report.binding.imageOne.getDrawable() != null && report.binding.imageTwo.getDrawable() != null
				&& report.binding.imageThree.getDrawable() != null && report.binding.imageFour.getDrawable() != null);
		return report;
	}

	@Test
	public void reportSendsTheWordIdThenThanks() {
		ReportDialogFragment report = report();
		// Counting before the tap keeps the check independent of entries stored by earlier tests.
		int before = CollectionReference.stored("reports").size();
		tap(report.binding.reportButton);
		waitFor(() -> fragment(ThankYouDialog.class) != null);
		List<Map<String, Object>> stored = CollectionReference.stored("reports");
		assertEquals(before + 1, stored.size());
		// The entry at index before is the one added by this tap.
		assertEquals(Collections.singletonMap("wordId", fragment(GameFragment.class).level.wordId), stored.get(before));
		assertNull(fragment(ReportDialogFragment.class));
		tap(fragment(ThankYouDialog.class).binding.actionButton);
		assertNull(fragment(ThankYouDialog.class));
	}

	@Test
	public void closeSendsNothing() {
		ReportDialogFragment report = report();
		int before = CollectionReference.stored("reports").size();
		tap(report.binding.closeButton);
		assertNull(fragment(ReportDialogFragment.class));
		assertEquals(before, CollectionReference.stored("reports").size());
		assertNull(fragment(ThankYouDialog.class));
	}
}
