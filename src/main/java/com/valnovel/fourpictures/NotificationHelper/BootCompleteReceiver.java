/*
 * After a reboot, re-arms the daily reward alarm, because the system drops alarms at reboot. It
 * does this only when "LangPrefs" has firstRewardClaim set. The delay is the stored reward time
 * minus the current time.
 */
package com.valnovel.fourpictures.NotificationHelper;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AlarmScheduler;

import java.util.Date;
import java.util.Objects;

import time.NetworkTime;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Every exception is swallowed, so a failure here never crashes the receiver.
        try {
            if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {

                SharedPreferences prefs = context.getSharedPreferences("LangPrefs", Context.MODE_PRIVATE);

                if (prefs.getBoolean("firstRewardClaim", false)) {
                    long dateNow;

                    try {
                        Date date = NetworkTime.isAvailable() ? NetworkTime.getDate() : new Date();
                        dateNow = date.getTime();
                    } catch (Exception e) {
                        dateNow = new Date().getTime();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    // A missing reward time defaults to INTERVAL_DAY, which lies far in the past
                    // and so gives a negative delay.
                    long delay = prefs.getLong("rewardDateForNotification", AlarmManager.INTERVAL_DAY) - dateNow;

                    // A reward due in 3 hours gives a 3-hour delay. One already past fires after
                    // 60000 ms, which is one minute.
                    if (delay < 0)
                        delay = 60000;

                    AlarmScheduler.schedule(context, delay);
                }

            }
        } catch (Exception ignored) {
        }
    }
}
