package com.seldatra.user.ui.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.seldatra.user.R;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.ui.activity.PreviewOrderActivity;
import com.seldatra.user.util.ExtraKeys;
import com.seldatra.user.utils.pref.PrefManager;

import java.util.Map;

/**
 * Receives the server's data messages. The rider and delivery fields they carry are stored for the
 * rider ETA and tracking. A rider's answer to a new order ("is_accepted" Y or N) goes to the preview
 * screen as the "dismiss_dialog" broadcast while it is shown; otherwise a notification opens
 * MainActivity, with the ETA for an acceptance and the message dialog for anything else.
 */
public class PushMessagingService extends FirebaseMessagingService {

    private static final String[] RIDE_KEYS = {"rider_lat", "rider_long", "user_lat", "user_long", "rider_name", "bike_number", "rider_image"};

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        PrefManager prefs = new PrefManager(this);
        for (String key : RIDE_KEYS) {
            if (data.containsKey(key)) prefs.putString(key, data.get(key));
        }

        String isAccepted = data.get("is_accepted");
        if (isAccepted != null && PreviewOrderActivity.isActive()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("dismiss_dialog").putExtra("is_accepted", isAccepted));
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if ("Y".equalsIgnoreCase(isAccepted)) {
            // Any extra that is not from a push makes MainActivity request the rider ETA.
            intent.putExtra("is_accepted", isAccepted);
        } else {
            intent.putExtra(ExtraKeys.isFromNotificationKey, true);
            intent.putExtra(ExtraKeys.messageKey, data.get(ExtraKeys.messageKey));
            if (data.containsKey(ExtraKeys.notificationTypeKey)) {
                intent.putExtra(ExtraKeys.notificationTypeKey, data.get(ExtraKeys.notificationTypeKey));
            }
            // Rings until the message dialog's OK, or MainActivity's end, stops it.
            startService(new Intent(this, RingtonePlayingService.class));
        }
        showNotification(data.get(ExtraKeys.messageKey), intent);
    }

    private void showNotification(String message, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("orders", getString(R.string.notification), NotificationManager.IMPORTANCE_HIGH));
        }
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify((int) System.currentTimeMillis(), new NotificationCompat.Builder(this, "orders")
                .setSmallIcon(R.drawable.ic_login_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
