/*
 * Drives the pause dialog from the game screen. Each test starts a game with the first tutorial
 * marked done and opens the dialog with the pause button or with back(). It then checks what the
 * dialog's buttons change in the app fields, the saved preferences and the fragment on screen.
 */
package app.dialogs;

import static org.junit.Assert.*;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;

import app.game.GameFragment;
import app.game.HomeFragment;
import app.game.PackageListFragment;

/** The back key or the pause button during a game opens the pause dialog. */
public class PauseTest extends LaunchedApp {

	/**
	 * Back on the home activity during a game should open the pause dialog; this returns it, or
	 * null if none shows.
	 */
	private PauseDialog back() {
		pressBack(home);
		return fragment(PauseDialog.class);
	}

	@Test
	public void pauseButtonTogglesMusicAndSoundAndRestartsTheLevel() {
		launch(true);
		// Marking the first tutorial done keeps its overlay from catching the taps that follow.
		app.firstEducation = true;
		tap(home.findViewById(R.id.btn_StartGame));
		GameFragment game = fragment(GameFragment.class);
		tap(home.findViewById(R.id.btn_SettingsPause));
		PauseDialog pause = fragment(PauseDialog.class);
		tap(pause.binding.musicButton);
		tap(pause.binding.soundButton);
		assertFalse(app.music || app.sound);
		// True is passed as the first argument, so reading false shows both switches were saved
		// off.
		assertFalse((Boolean) app.loadPref(true, "Music") || (Boolean) app.loadPref(true, "Sound"));
		tap(game.letterTiles.get(0));
		// The old binding is kept so the restart can be shown to bring a new one; the tapped tile
		// gives the first slot a letter to clear.
		Object board = game.binding;
		tap(pause.binding.restartButton);
		assertNull(fragment(PauseDialog.class));
		assertNotSame(board, game.binding);
		assertEquals("", game.answerTiles.get(0).getText().toString());
	}

	@Test
	public void backKeyPausesThenContinuesOrLeavesForPackagesOrTheMenu() {
		launch(true);
		app.firstEducation = true;
		tap(home.findViewById(R.id.btn_StartGame));
		tap(back().binding.closeButton);
		assertNull(fragment(PauseDialog.class));
		assertNotNull(fragment(GameFragment.class));
		tap(back().binding.packagesButton);
		assertNotNull(fragment(PackageListFragment.class));
		// This back leaves the package list; back() then needs the game again, because a missing
		// pause dialog would make the tap fail on null.
		pressBack(home);
		tap(back().binding.mainMenuButton);
		assertNotNull(fragment(HomeFragment.class));
	}
}
