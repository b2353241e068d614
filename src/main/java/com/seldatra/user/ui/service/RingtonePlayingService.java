/*
 * Started through startService, it fetches the default ringtone on the first start and plays it,
 * looping from API 28 up, until the service is stopped and onDestroy stops it; the tone is never
 * replaced while the service lives.
 */
package com.seldatra.user.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;

/**
 * Plays the device's default ringtone from start until the service is stopped.
 */
public class RingtonePlayingService extends Service {

    private Ringtone ringtone;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second push arriving while the tone plays finds it already set, so tones never stack.
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (ringtone != null) {
                // Before API 28 the tone plays once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ringtone.setLooping(true);
                ringtone.play();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (ringtone != null) ringtone.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
