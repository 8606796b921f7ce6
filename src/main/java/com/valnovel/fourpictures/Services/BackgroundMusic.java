/*
 * A started service that loops a raw audio track. onCreate prepares the player, each start command
 * starts it, and onDestroy stops and releases it. START_STICKY asks the system to recreate the
 * service if it is killed.
 */
package com.valnovel.fourpictures.Services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.R;

public class BackgroundMusic extends Service {

    /**
     * Null when creation failed or after onDestroy; calling start on it then throws, and the error
     * is reported.
     */
    public MediaPlayer player;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and only runs through startService.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            player = MediaPlayer.create(this, R.raw.arkaplan);
            player.setLooping(true);
            player.setVolume(50, 50);
        }catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Calling start on a player that is already playing has no effect, so repeated start
            // commands don't restart the track.
            player.start();
        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return START_STICKY;
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onDestroy() {
        try {
            if (player != null) {
                if (player.isPlaying())
                    player.stop();
                // reset then release frees the player's native resources. Setting it to null keeps
                // later code from touching a released player.
                player.reset();
                player.release();
                player = null;
            }
        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
