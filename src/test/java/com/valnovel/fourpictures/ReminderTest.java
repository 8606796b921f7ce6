/*
 * Drives the reminder through the boot broadcast and the shadow alarm and notification managers.
 * Whether a boot schedules an alarm depends on the firstRewardClaim and rewardDateForNotification
 * values in app.langPrefs. Whether the receiver posts a notification depends on the process
 * importance that ActivityManager reports.
 */
package com.valnovel.fourpictures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

/** The reminder alarm posts the daily-reward notification; a boot schedules it again. */
public class ReminderTest extends LaunchedApp {

	private ShadowAlarmManager alarms() {
		return shadowOf(app.getSystemService(AlarmManager.class));
	}

	private void boot() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		settle();
	}

	@Test
	public void afterABootTheAlarmPostsTheNotificationThatOpensTheApp() {
		launch(true);
		// Home is paused and stopped, and the process is reported as cached, so the app counts as
		// running in the background.
		controller.pause().stop();
		ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[]{app.getPackageName()});
		background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(background));
		app.langPrefs.edit().putBoolean("firstRewardClaim", true).apply();
		boot();
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		alarms().fireAlarm(alarm);
		settle();
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		// The notification uses channel 222, and that channel has been created.
		assertEquals("222", notification.getChannelId());
		assertNotNull(manager.getNotificationChannel("222"));
		assertEquals(app.getString(R.string.daily_reward_notification), shadowOf(notification).getContentText().toString());
		// Tapping the notification starts SplashScreen, the same entry point as a normal launch.
		assertEquals(SplashScreen.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void noNotificationWhileTheAppIsInTheForeground() {
		launch(false);
		// The receiver is called directly while Home is still resumed.
		app.sendBroadcast(new Intent(app, com.valnovel.fourpictures.NotificationHelper.NotificationReceiver.class));
		settle();
		assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
	}

	@Test
	public void aBootSchedulesTheReminderOnlyOnceTheFirstClaimIsEnabled() {
		launch(false);
		boot();
		// Without firstRewardClaim a boot schedules nothing.
		assertNull(alarms().peekNextScheduledAlarm());
		long rewardTime = System.currentTimeMillis() + 3600000;
		app.langPrefs.edit().putBoolean("firstRewardClaim", true).putLong("rewardDateForNotification", rewardTime).apply();
		boot();
		// The alarm lands at the stored reward time, within one minute.
		assertEquals(rewardTime, alarms().getNextScheduledAlarm().getTriggerAtMs(), 60000);
		// a reward time already past: one minute from now
		app.langPrefs.edit().putLong("rewardDateForNotification", 1000).apply();
		boot();
		assertEquals(System.currentTimeMillis() + 60000, alarms().getNextScheduledAlarm().getTriggerAtMs(), 10000);
	}
}
