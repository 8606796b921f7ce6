/*
 * Robolectric records service starts instead of running them, so the first test takes the intent
 * that Home started and builds BackgroundMusic from it. It then checks that the player is looping
 * and playing, that pausing Home records a stop, and that destroying the service clears player.
 * The second test drains the recorded starts, then flips app.music between pause and resume.
 */
package com.valnovel.fourpictures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valnovel.fourpictures.Services.BackgroundMusic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The BackgroundMusic service loops the track while Home is resumed and music is on. */
public class MusicTest extends LaunchedApp {

	@Test
	public void homeStartsTheLoopingTrackAndStopsItOnPause() {
		// Every media source reports a 60-second track with no preparation delay, so the player
		// can start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		launch(false);
		ShadowApplication shadow = shadowOf(app);
		Intent started = shadow.getNextStartedService();
		assertEquals(BackgroundMusic.class.getName(), started.getComponent().getClassName());
		// Creates the service from Home's intent and delivers one start with flags 0 and start id
		// 1.
		ServiceController<BackgroundMusic> service = Robolectric.buildService(BackgroundMusic.class, started).create().startCommand(0, 1);
		assertTrue(service.get().player.isLooping());
		assertTrue(service.get().player.isPlaying());
		controller.pause();
		assertEquals(BackgroundMusic.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
		service.destroy();
		assertNull(service.get().player);
	}

	@Test
	public void musicOffStartsNothingOnResume() {
		launch(false);
		ShadowApplication shadow = shadowOf(app);
		// Drains the starts recorded by the launch, so the checks below only see starts caused by
		// the resume.
		while (shadow.getNextStartedService() != null) { }
		controller.pause();
		app.music = false;
		controller.resume();
		assertNull(shadow.getNextStartedService());
		app.music = true;
		// With music back on, another pause and resume starts the service again.
		controller.pause().resume();
		assertNotNull(shadow.getNextStartedService());
	}
}
