/*
 * restart builds a new App on the same base context and runs onCreate, so values are read back
 * from what was stored, as on a new start. The first test changes gold and the sound and music
 * settings and checks that no stored key or value reads as plain text. The second tests the gap
 * that resets the daily streak.
 */
package com.valnovel.fourpictures;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Gold, sound, music, language and the flags are stored encoded and read back on the next start. */
public class SavedStateTest extends LaunchedApp {

	private App restart() {
		App next = new App();
		next.attachBaseContext(app.getBaseContext());
		next.onCreate();
		return next;
	}

	@Test
	@Config(qualifiers = "de")
	public void valuesAreStoredEncodedAndReadBackByANewApp() {
		launch(true);
		home.addGold(123);
		tap(home.findViewById(R.id.btn_SettingsPause));
		// The two settings taps are expected to leave both sound and music off in the new App.
		tap(fragment(app.dialogs.SettingsDialog.class).binding.middleFab);
		tap(fragment(app.dialogs.SettingsDialog.class).binding.bottomFab);
		SharedPreferences prefs = app.securePrefs.preferences;
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			// Every key holds a non-letter character, and no value reads as a plain boolean, the
			// language code or digits.
			assertFalse(entry.getKey(), entry.getKey().matches("[A-Za-z]+"));
			assertFalse(entry.getValue().toString().matches("false|true|de|[0-9]+"));
		}
		App next = restart();
		assertEquals(app.getGold(), next.getGold());
		assertEquals(app.gift, next.gift);
		assertFalse(next.sound || next.music || next.firstTime);
		assertEquals("de", next.language);
	}

	@Test
	public void aGapOf48HoursResetsTheStreakAnd47DoesNot() {
		launch(false);
		app.savePref(3, "DailyRewardsCount");
		// 47 hours is 169,200,000 ms, one hour short of the gap that resets the streak, so the
		// count of 3 survives.
		app.savePref(App.now() - 47 * 3600_000L, "LastOpenDate");
		assertEquals(3, (int) restart().dailyRewardsCount);
		// At 48 hours the new App starts the streak over at 0.
		app.savePref(App.now() - 48 * 3600_000L, "LastOpenDate");
		assertEquals(0, (int) restart().dailyRewardsCount);
	}
}
