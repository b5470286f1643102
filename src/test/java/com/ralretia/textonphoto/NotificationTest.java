/*
 * Checks push handling in two parts. The first is MyFirebaseMessageService turning a RemoteMessage
 * into a posted notification whose tap opens MainActivity. The second is MainActivity reading
 * string extras at start and choosing its first screen from them. The routing state lives in
 * static AppConstant fields, so resetRouting clears them before each test and before every launch
 * made through startWith; otherwise a value left by one launch would steer the next.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Push messages: the notification the service posts, and where a tapped notification's data leads. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void resetState() {
        // Routing fields and the ad and rate flags are reset, since all of them are static.
        resetRouting();
        AppConstant.removeAds = false;
        AppConstant.isShowInter = false;
        AppConstant.isShowRate = false;
    }

    /**
     * Strings are set to "" and the Firebase ids to 0, the state of a launch that carries no
     * notification data.
     */
    private static void resetRouting() {
        AppConstant.NOTIFICATION = false;
        AppConstant.CHANGEFRAGMENT = false;
        AppConstant.iAPShow2 = "";
        AppConstant.whatNew2 = "";
        AppConstant.settingdialogcheckupdate2 = "";
        AppConstant.ID_FIREBASE_BACKGROUND = 0;
        AppConstant.ID_FIREBASE_QUOTE = 0;
    }

    @Test
    public void messagePostsNotificationThatOpensTheApp() {
        // The "gcm.n." keys follow Firebase's notification-payload naming, so RemoteMessage
        // exposes the title and body set below.
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "New quotes");
        payload.putString("gcm.n.body", "Ten new love quotes are in.");
        // create() runs the service's onCreate before the message is handed to it.
        MyFirebaseMessageService service = Robolectric.buildService(MyFirebaseMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage(payload));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting the notification also creates the "my_channel_01" channel it is posted on.
        assertNotNull(manager.getNotificationChannel("my_channel_01"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("my_channel_01", notification.getChannelId());
        assertEquals("New quotes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new love quotes are in.", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent inside the PendingIntent, the one a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    /**
     * Extras come as key, value pairs: ("Quote", "2") puts one extra; an odd count would make
     * extras[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static MainActivity startWith(String... extras) throws Exception {
        resetRouting();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        MainActivity activity = AppRun.start(intent);
        // 2500 ms lets the start-up routing reach its first screen.
        AppRun.runFor(2500);
        return activity;
    }

    @Test
    public void notificationDataRoutesTheStart() throws Exception {
        // With "useQuote" true, a start without routing data ends on home, as the last case
        // checks.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("useQuote", true);

        // The remove-ads screen comes first, whatever else the message carries.
        assertEquals("removeAdsFragment",
                AppRun.destination(startWith("IAP_Show", "1", "Quote", "2", "WhatNew_Quote_Show", "1")));
        // That routed start leaves CHANGEFRAGMENT true and NOTIFICATION false.
        assertTrue(AppConstant.CHANGEFRAGMENT);
        assertFalse(AppConstant.NOTIFICATION);
        assertEquals("whatNewsFragment",
                AppRun.destination(startWith("WhatNew_Quote_Show", "1", "Setting_dialogcheckupdate", "1")));

        MainActivity settings = startWith("Setting_dialogcheckupdate", "1", "Background", "3");
        assertEquals("settingNewFragment", AppRun.destination(settings));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        AppRun.tap(update.findViewById(R.id.btnUpDate));
        assertEquals("market://details?id=" + settings.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());

        assertEquals("allImagesFragment", AppRun.destination(startWith("Background", "3", "Quote", "2")));
        assertEquals("quoteFrag", AppRun.destination(startWith("Quote", "2")));
        // A later start in the same process skips billing and goes straight home.
        MainActivity later = AppRun.start(null);
        AppRun.runFor(500);
        assertEquals("homeNewFragment", AppRun.destination(later));

        // A non-numeric id is not a routed launch: the app starts as usual.
        MainActivity plain = startWith("Background", "summer");
        assertFalse(AppConstant.NOTIFICATION);
        AppRun.runFor(1000);
        assertEquals("homeNewFragment", AppRun.destination(plain));
        // Nothing is routed, so CHANGEFRAGMENT stays false.
        assertFalse(AppConstant.CHANGEFRAGMENT);
    }
}
