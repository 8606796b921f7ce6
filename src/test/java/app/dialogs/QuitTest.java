/*
 * Checks the quit dialog that back on the home screen opens, and that back goes first to whichever
 * dialog is on top.
 */
package app.dialogs;

import static org.junit.Assert.*;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;

/** The back key on the home screen asks to quit. */
public class QuitTest extends LaunchedApp {

	@Test
	public void stayingDismissesAndQuittingFinishesHome() {
		launch(true);
		pressBack(home);
		tap(fragment(QuitDialog.class).binding.leftButton);
		assertNull(fragment(QuitDialog.class));
		assertFalse(home.isFinishing());
		pressBack(home);
		tap(fragment(QuitDialog.class).binding.rightButton);
		assertTrue(home.isFinishing());
	}

	@Test
	public void backGoesToTheDialogOnTopElseByScreen() {
		launch(false);
		// launch(false) leaves the gift dialog up; back aimed at that dialog keeps it and opens no
		// quit dialog.
		pressBack(fragment(GiftDialog.class).requireDialog());
		assertNotNull(fragment(GiftDialog.class));
		assertNull(fragment(QuitDialog.class));
		tap(fragment(GiftDialog.class).requireView().findViewById(R.id.btn_Claim));
		pressBack(home);
		// Back on the quit dialog itself dismisses it like the stay button and leaves the activity
		// running.
		pressBack(fragment(QuitDialog.class).requireDialog());
		assertNull(fragment(QuitDialog.class));
		assertFalse(home.isFinishing());
		app.firstEducation = true;
		tap(home.findViewById(R.id.btn_StartGame));
		pressBack(home);
		assertNotNull(fragment(PauseDialog.class));
		assertNull(fragment(QuitDialog.class));
	}
}
