/*
 * When the reward alarm fires, posts a daily reward notification that opens SplashScreen, but only
 * while the app is not in the foreground.
 */
package com.valnovel.fourpictures.NotificationHelper;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valnovel.fourpictures.R;
import com.valnovel.fourpictures.SplashScreen;

import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Returns false only when a foreground process named after the package also lists the package
     * in pkgList. If the process list is null, the loop throws, the exception is caught, and the
     * app counts as in the background.
     */
    public static boolean isAppInBackground(Context context) {
        boolean backgroundApp = true;

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (processInfo.processName.equals(context.getPackageName())) {
                        for (String packageName : processInfo.pkgList) {
                            if (packageName.equals(context.getPackageName()))
                                backgroundApp = false;
                        }
                    }
                }
            }
        }catch (Exception ignored) {}

        return backgroundApp;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        try {
            if (isAppInBackground(context)) {
                Intent notificationIntent = new Intent(context, SplashScreen.class);
                // If SplashScreen is already on top it is reused, and activities above it are
                // cleared rather than stacked.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

                NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Channel id "222" must match the channel created below for the notification to
                // show on Android 8 and later.
                NotificationCompat.Builder notificationbuilder = new NotificationCompat.Builder(context, "222")
                        .setContentTitle(context.getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setVibrate(new long[]{500, 500, 500, 500})
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentText(context.getString(R.string.daily_reward_notification))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(contentIntent);

                // Channels exist only from API 26; older versions ignore the channel id. Creating
                // an existing channel again does not duplicate it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationmanager.createNotificationChannel(new NotificationChannel("222", "my_channel", NotificationManager.IMPORTANCE_HIGH));
                }
                // The fixed id 0 makes each new notification replace the previous one rather than
                // stacking.
                if (notificationmanager != null)
                    notificationmanager.notify(0, notificationbuilder.build());
            }
        } catch (Exception ignored) {
        }
    }
}
