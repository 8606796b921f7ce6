/*
 * Walks the three tutorials on the game screen. play() marks a number of words solved in the
 * current language and sets the first two tutorial flags from that number: 0 solved shows the
 * start tutorial, 1 the second and 9 the third. step() finds the overlay as the last extra child
 * of the content view. Each test moves through the steps by touch or by the step's buttons and
 * checks the focused view and title, the saved flag, the banner, and where the step content sits
 * around the focus.
 */
package app.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.dialogs.PauseDialog;
import app.game.GameFragment;
import app.ui.DatabaseHelper;
import popup.EducationPopup;
import popup.FocusCalculator;

/** The three tutorials, each shown once, in order, and saved when completed. */
public class TutorialTest extends LaunchedApp {

	@Test
	public void theFirstGameShowsTheStartTutorialOverPicturesAnswerRowAndLetterPool() {
		GameFragment game = play(0);
		StartEducationPanel panel = home.startEducationPanel;
		assertStep(panel.getEducation1(), game.binding.imagesView, R.string.game_fragment_fancy1);
		touch(step());
		assertStep(panel.getEducation2(), game.binding.answerLayout, R.string.game_fragment_fancy2);
		touch(step());
		assertStep(panel.getEducation3(), game.binding.choiceLayout, R.string.game_fragment_fancy3);
		assertFalse(app.firstEducation);
		tap(step().findViewById(R.id.btn_skip));
		assertNull(step());
		assertTrue(app.firstEducation);
		assertEquals(true, app.loadPref(false, "FirstEducation"));
	}

	@Test
	@Config(qualifiers = "tr")
	public void aLaterGameShowsTheSecondTutorialOverHintAndDelete() {
		GameFragment game = play(1);
		SecondEducationPanel panel = home.secondEducationPanel;
		assertStep(panel.getEducation1(), game.hintButton, R.string.game_fragment_fancy4);
		touch(step());
		assertStep(panel.getEducation2(), game.deleteButton, R.string.game_fragment_fancy5);
		// The banner stays empty while a step is up and gains its view only after the last step.
		assertEquals(0, home.binding.layoutBanner.getChildCount());
		touch(step());
		assertNull(step());
		assertEquals(true, app.loadPref(false, "SecondEducation"));
		assertEquals(1, home.binding.layoutBanner.getChildCount());
	}

	@Test
	public void theTenthLevelBadgeShowsTheThirdTutorialWithNextThenSkip() {
		GameFragment game = play(9);
		ThirdEducationPanel panel = home.thirdEducationPanel;
		assertStep(panel.getEducation1(), game.binding.imagesView, R.string.game_fragment_special_fancy1);
		tap(step().findViewById(R.id.btn_next));
		assertStep(panel.getEducation2(), game.binding.imagesView, R.string.game_fragment_special_fancy2);
		assertEquals(View.GONE, step().findViewById(R.id.btn_next).getVisibility());
		tap(step().findViewById(R.id.btn_skip));
		assertNull(step());
		assertEquals(true, app.loadPref(false, "ThirtyEducation"));
		assertEquals(1, home.binding.layoutBanner.getChildCount());
	}

	@Test
	public void aCompletedTutorialNeverShowsAgain() {
		launch(true);
		app.firstEducation = true;
		start();
		assertNull(step());
		assertNull(home.startEducationPanel);
	}

	@Test
	public void theBackKeyClosesTheShowingStepBeforeThePause() {
		GameFragment game = play(0);
		// Back while the first step shows moves the panel to its second step instead of opening
		// the pause dialog.
		home.onBackPressed();
		settle();
		assertSame(game.binding.answerLayout, home.startEducationPanel.getEducation2().target);
		assertNotNull(step());
		assertNull(fragment(PauseDialog.class));
	}

	@Test
	public void stepContentSitsBelowTheFocusOrAboveWhereItDoesNotFit() {
		play(0);
		FocusCalculator below = home.startEducationPanel.getEducation1().focusCalculator;
		View content = step().findViewById(R.id.content);
		// When topOf plus heightOf stays within screenHeight, the content goes below the focus
		// with its top at top + size / 2; for example, top 400 and size 200 give 500.
		assertTrue(below.topOf(0.0, 0) + below.heightOf(0.0, 0) <= below.screenHeight);
		assertEquals(below.top + below.size / 2, content.getTop());
		touch(step());
		touch(step());
		FocusCalculator above = home.startEducationPanel.getEducation3().focusCalculator;
		View moved = step().findViewById(R.id.content);
		// The third step's sum overflows the screen, so its content moves above the focus, with
		// its bottom at top - size / 2.
		assertTrue(above.topOf(0.0, 0) + above.heightOf(0.0, 0) > above.screenHeight);
		assertEquals(above.top - above.size / 2, moved.getBottom());
	}

	/** Launches, marks the first words solved and starts the game at that level. */
	private GameFragment play(int solved) {
		launch(true);
		// 0 solved leaves both flags false, 1 sets only the first, and 9 sets both, leaving only
		// the third tutorial.
		app.firstEducation = solved > 0;
		app.secondEducation = solved > 1;
		// Marks the first solved words of the packages whose country code matches the app
		// language, in package order and then word order.
		DatabaseHelper.getInstance(app).openWritableDatabase().execSQL("UPDATE tbWord SET completed = 1 WHERE id IN"
				+ " (SELECT tbWord.id FROM tbWord JOIN tbPackage ON tbPackage.id = pack JOIN tbCountry ON tbCountry.no = country"
				+ " WHERE code = ? ORDER BY tbPackage.no, tbWord.no LIMIT ?)", new Object[] {app.language.toUpperCase(), solved});
		GameFragment game = start();
		waitFor(() -> step() != null);
		return game;
	}

	private GameFragment start() {
		tap(home.findViewById(R.id.btn_StartGame));
		settle();
		return fragment(GameFragment.class);
	}

	private void assertStep(EducationPopup popup, View target, int title) {
		assertSame(target, popup.target);
		assertEquals(home.getString(title), ((TextView) step().findViewById(R.id.txt_Title)).getText().toString());
	}

	/** The step on screen: the overlay over Home's layout on the activity's content, or null. */
	private View step() {
		ViewGroup root = home.findViewById(android.R.id.content);
		// Home's own layout is the first child, so a second child is taken as the step overlay.
		return root.getChildCount() > 1 ? root.getChildAt(root.getChildCount() - 1) : null;
	}

	private static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// A down and an up at (1,1) are sent straight to the overlay, then settle() lets the step
		// change run.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		settle();
	}
}
