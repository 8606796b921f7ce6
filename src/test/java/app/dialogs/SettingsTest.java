/*
 * Exercises the settings dialog opened from the home screen. Music stops and restarts the
 * background music service, and sound changes its icon and whether click sounds create media
 * players. The top button sends a feedback mail intent, credits swaps in the credits dialog, and
 * close dismisses it. open() installs a counting media info provider before launch, so the count
 * covers every sound played afterward.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;
import com.valnovel.fourpictures.Services.BackgroundMusic;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home screen's settings button opens settings; music, sound, feedback, credits, close. */
public class SettingsTest extends LaunchedApp {

	/**
	 * Number of media data sources set, as counted by the provider installed in open().
	 */
	private int players;

	private SettingsDialog open() {
		// Each source gets a 100 ms clip with no preparation delay, so playback can start without
		// waiting.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			players++;
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		launch(true);
		tap(home.findViewById(R.id.btn_SettingsPause));
		return fragment(SettingsDialog.class);
	}

	@Test
	public void musicSoundFeedbackCreditsAndClose() throws Exception {
		SettingsDialog settings = open();
		ShadowApplication shadow = shadowOf(app);
		tap(settings.binding.middleFab);
		assertEquals(BackgroundMusic.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
		assertEquals(false, app.loadPref(true, "Music"));
		assertIcon(settings.binding.middleFab, R.color.md_red_400, R.drawable.dialog_nomusic_icon);
		// Empties the queue of started services, so the next read returns only the one started by
		// the second tap.
		while (shadow.getNextStartedService() != null) {
		}
		tap(settings.binding.middleFab);
		assertEquals(BackgroundMusic.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		assertIcon(settings.binding.middleFab, R.color.md_green_400, R.drawable.dialog_music_icon);

		tap(settings.binding.bottomFab);
		assertEquals(false, app.loadPref(true, "Sound"));
		assertIcon(settings.binding.bottomFab, R.color.md_red_400, R.drawable.dialog_mute_icon);

		tap(settings.binding.topButton);
		Intent mail = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
		// The data string is decoded first, because the subject inside a mailto URI is
		// percent-encoded.
		assertTrue(Uri.decode(mail.getDataString()).contains(home.getString(R.string.app_name) + " - Feedback (" + version + ")"));

		tap(settings.binding.creditsButton);
		assertNull(fragment(SettingsDialog.class));
		CreditsDialogFragment credits = fragment(CreditsDialogFragment.class);
		tap(credits.requireView().findViewById(R.id.btn_Close));
		assertNull(fragment(CreditsDialogFragment.class));

		tap(home.findViewById(R.id.btn_SettingsPause));
		tap(fragment(SettingsDialog.class).binding.closeButton);
		assertNull(fragment(SettingsDialog.class));
	}

	@Test
	public void soundOffSilencesTheClickSounds() {
		SettingsDialog settings = open();
		int before = players;
		tap(settings.binding.bottomFab);
		// With sound off, neither toggle tap creates a player; turning sound back on plays one
		// click, hence exactly one more.
		tap(settings.binding.middleFab);
		assertEquals(before, players);
		tap(settings.binding.bottomFab);
		assertEquals(before + 1, players);
	}

	/**
	 * Compares the button's default tint color and the resource its drawable was created from.
	 */
	private void assertIcon(FloatingActionButton button, int color, int icon) {
		assertEquals(home.getColor(color), button.getBackgroundTintList().getDefaultColor());
		assertEquals(icon, shadowOf(button.getDrawable()).getCreatedFromResId());
	}
}
