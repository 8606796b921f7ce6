/*
 * Drives the daily-reward dialog through the launched app in two ways. The first test reaches it
 * as a player does: it marks word 1 completed, solves the next level and presses Next, then checks
 * the gold paid, the stored count and date, and the reminder alarm. The second test opens the
 * dialog straight away at a chosen day by presetting the reward fields before a launch. It checks
 * each day's amount, the ad doubling and the count going back to 0. Gold is always measured as a
 * difference around the claim, so earlier credits such as the gift do not matter.
 */
package app.dialogs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import com.valnovel.fourpictures.NotificationHelper.NotificationReceiver;

import app.game.GameFragment;
import app.ui.DatabaseHelper;
import app.widget.LetterButton;

/** The daily reward after a solved level past the first. */
public class DailyRewardTest extends LaunchedApp {

	/**
	 * One day in milliseconds (24 × 60 × 60 × 1000); the claim must put the next reward time this
	 * far after now.
	 */
	private static final long DAY = 86400000L;

	@Test
	public void theSecondSolvedLevelOpensTodaysCardAndClaimingPaysAndSchedulesTheReminder() {
		launch(true);
		// As in startGameAfterTutorials, the three tutorial flags are set before Start is tapped.
		app.firstEducation = app.secondEducation = app.thirtyEducation = true;
		// With word 1 already completed, the level solved below is one past the first, which is
		// the case the reward follows.
		DatabaseHelper.getInstance(app).openWritableDatabase().execSQL("UPDATE tbWord SET completed = 1 WHERE id = 1");
		tap(home.findViewById(R.id.btn_StartGame));
		GameFragment game = fragment(GameFragment.class);
		// Types the answer: for each letter it taps the first shown tile with that text, and the
		// break makes each letter cost exactly one tap.
		for (char c : game.level.word.toCharArray())
			for (LetterButton b : game.letterTiles)
				if (b.isShown() && b.getText().toString().equals(String.valueOf(c))) {
					tap(b);
					break;
				}
		// Next on the level-complete dialog is what brings up the daily reward and sets
		// firstRewardClaim.
		tap(fragment(LevelCompleteDialog.class).requireView().findViewById(R.id.btn_Next));
		assertTrue(app.firstRewardClaim);
		DailyRewardDialog daily = fragment(DailyRewardDialog.class);
		assertEquals(home.getString(R.string.daily_reward_window_today), daily.binding.txtDay1.getText().toString());
		int gold = app.getGold();
		// Taken just before the claim, so the expected date is before + DAY, allowed to be up to
		// 60000 ms (one minute) off.
		long before = System.currentTimeMillis();
		tap(daily.binding.btnOk);
		waitFor(() -> fragment(DailyRewardDialog.class) == null);
		// The first day pays 35.
		assertEquals(gold + 35, app.getGold());
		assertEquals(1, app.loadPref(0, "DailyRewardsCount"));
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(home.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		// the next reward time is a day on, stored, and the reminder alarm is set for it
		assertEquals(before + DAY, app.dailyRewardsDate, 60000);
		assertEquals(app.dailyRewardsDate, app.loadPref(0L, "DailyRewardsDate"));
		assertEquals(app.dailyRewardsDate, alarm.getTriggerAtMs(), 60000);
		assertEquals(NotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	/**
	 * Presets the fields so the dialog shows at launch: count is the day to claim, and date 0 puts
	 * the next reward time in the past. launch(false) claims no gift in this start.
	 */
	private DailyRewardDialog open(int day) {
		app.firstRewardClaim = true;
		app.dailyRewardsCount = day;
		app.dailyRewardsDate = 0L;
		launch(false);
		return fragment(DailyRewardDialog.class);
	}

	/**
	 * Returns the gold this claim added.
	 */
	private int claim(DailyRewardDialog daily) {
		int gold = app.getGold();
		tap(daily.binding.btnOk);
		waitFor(() -> fragment(DailyRewardDialog.class) == null);
		return app.getGold() - gold;
	}

	@Test
	public void dayAmountsTheAdDoublingAndTheWrapAfterTheSeventhDay() {
		launch(true);
		// A fresh first start has firstRewardClaim unset, so no daily dialog appears.
		assertNull(fragment(DailyRewardDialog.class));
		// Worked through: day 2 pays 70 and moves the count to 3, day 3 pays 35, day 5 shows 70
		// and becomes 140 after the ad, and day 6 pays 150 and sets the count to 0.
		assertEquals(70, claim(open(2)));
		assertEquals(3, (int) app.dailyRewardsCount);
		assertEquals(35, claim(open(3)));
		DailyRewardDialog daily = open(5);
		assertEquals("70", daily.rewardText.getText().toString());
		waitFor(() -> daily.binding.btnWatchAds.isShown());
		tap(daily.binding.btnWatchAds);
		assertEquals("140", daily.rewardText.getText().toString());
		assertEquals(140, claim(daily));
		assertEquals(150, claim(open(6)));
		assertEquals(0, (int) app.dailyRewardsCount);
		// the next reward time is a day on: a new start shows no dialog
		launch(false);
		assertNull(fragment(DailyRewardDialog.class));
	}
}
