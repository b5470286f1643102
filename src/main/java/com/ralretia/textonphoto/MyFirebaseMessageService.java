/*
 * Turns each incoming push message that carries a notification payload into a system notification
 * that opens MainActivity when tapped. onMessageReceived passes body and title to
 * generateNotifycation, which builds the notification, makes sure its channel exists and posts it
 * under the next value of a static counter, so successive messages stack instead of replacing one
 * another.
 */
package com.ralretia.textonphoto;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralretia.ads.R;
import com.ralretia.textonphoto.activity.MainActivity;

public class MyFirebaseMessageService extends FirebaseMessagingService {
    /**
     * Shared by every instance and back to 1 whenever the process restarts.
     */
    public static int NOTIFYCATION_ID = 1;
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // data-only messages carry no notification payload
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            generateNotifycation(notification.getBody(), notification.getTitle());
        }
    }
    private void generateNotifycation(String messageBody, String titleBody) {

        Intent intent = new Intent(this, MainActivity.class);

        // If MainActivity is already in the task, activities above it are finished and it receives
        // this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and an identical intent each time make every notification refer to one
        // matching PendingIntent; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later, a notification is only shown if channel "my_channel_01" has been
        // created: it is created below, before posting.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"my_channel_01")
                .setContentText(messageBody)
                .setContentTitle(titleBody)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Keeps the post-increment clear of int overflow: at 1073741825 the counter resets to 0,
        // which is posted next, then 1.
        if (NOTIFYCATION_ID > 1073741824)
            NOTIFYCATION_ID = 0;
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("my_channel_01",
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            notificationManager.notify(NOTIFYCATION_ID++, notificationBuilder.build());
        }
    }
}
