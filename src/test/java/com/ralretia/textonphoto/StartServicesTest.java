/*
 * Checks the work MainActivity starts besides its screens: reading the install referrer from the
 * store's service, copying remote-config defaults into Hawk, and app-open ad handling when the app
 * goes to the background and returns. installStore sets up the package manager and application
 * shadows so that the app's referrer client can resolve and bind the store service, and the bound
 * stub answers with a fixed bundle. resetState puts the static AppConstant flags back to the same
 * values before each test.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What MainActivity starts besides the screens: install referrer, remote config, app-open ads. */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {
    /**
     * The store package name is used for the installed package, the service component and the
     * resolve entry, so all three agree.
     */
    private static final String STORE = "com.android.vending";

    @Before
    public void resetState() {
        // These flags are static, so they are set explicitly to keep one test's changes from
        // reaching the next.
        AppConstant.removeAds = false;
        AppConstant.NOTIFICATION = false;
        AppConstant.CHANGEFRAGMENT = false;
        AppConstant.checkInter = false;
        AppConstant.showOpenads = true;
    }

    /**
     * The app stores the referrer in the SharedPreferences file named CampaignTrackingReceiver,
     * which this helper opens.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Plays the store's install-referrer service, as an installed Play Store would. */
    private static void installStore(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        // The installed package needs a version code and applicationInfo so that package-manager
        // queries for the store return a complete entry.
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.setLongVersionCode(80837300);
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = STORE;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // The bind intent carries both the action and an explicit component; the resolve entry
        // lets a query for that intent find the service.
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = STORE;
        resolved.serviceInfo.name = service.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolved);
        // When the app binds the intent, the shadow hands it this stub. Its method c answers any
        // request with the referrer string and click and install timestamps of 1 and 2.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                details.putLong("referrer_click_timestamp_seconds", 1L);
                details.putLong("install_begin_timestamp_seconds", 2L);
                return details;
            }
        });
    }

    @Test
    public void installReferrerIsCheckedUntilTheStoreAnswers() throws Exception {
        // Without a store, the first start leaves checkedInstallReferrer false and stores no
        // referrer, so the next start asks again.
        MainActivity first = AppRun.start(null);
        AppRun.runFor(1000);
        assertFalse(first.getPreferences(Context.MODE_PRIVATE).getBoolean("checkedInstallReferrer", false));
        assertNull(prefs("CampaignTrackingReceiver").getString("referrer", null));

        installStore("utm_source=store&utm_campaign=launch");
        MainActivity next = AppRun.start(null);
        // AppRun.await waits for the flag, because the binder answer arrives asynchronously; the
        // referrer string is then copied unchanged into the prefs.
        AppRun.await(() -> next.getPreferences(Context.MODE_PRIVATE).getBoolean("checkedInstallReferrer", false));
        assertEquals("utm_source=store&utm_campaign=launch",
                prefs("CampaignTrackingReceiver").getString("referrer", null));
    }

    @Test
    public void remoteConfigDefaultsReachHawk() throws Exception {
        AppRun.start(null);
        AppRun.runFor(500);
        // Hawk is built here as well so that the test can read what the app stored; the
        // remote-config defaults appear as the string "true", not as a boolean.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        assertEquals("true", Hawk.get("status_ads_save"));
        assertEquals("true", Hawk.get("status_ads_edit"));
    }

    /** Hears the app-open ad's EventBus messages. */
    public static class OpenAdEvents {
        /**
         * Every String posted on the default EventBus while registered is recorded in arrival
         * order.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(String event) {
            events.add(event);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void appOpenAdNeverShowsNorBlocks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is built through a controller so that it can be paused and restarted. Each
        // content provider declared in the manifest is first created with its ProviderInfo.
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(info.name)).create(info);
        }
        Hawk.init(app).build();
        Hawk.put("useQuote", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        OpenAdEvents heard = new OpenAdEvents();
        EventBus.getDefault().register(heard);
        try {
            AppRun.runFor(3000);
            // Two background and foreground cycles of 1500 ms each must post no String event, and
            // the app must still move from Home to Settings afterwards.
            for (int i = 0; i < 2; i++) {
                controller.pause().stop();
                AppRun.runFor(1500);
                controller.restart().resume();
                AppRun.runFor(1500);
            }
            assertTrue(heard.events.isEmpty());
            MainActivity activity = controller.get();
            assertEquals("homeNewFragment", AppRun.destination(activity));
            activity.findViewById(R.id.button_setting).performClick();
            AppRun.runFor(500);
            assertEquals("settingNewFragment", AppRun.destination(activity));
        } finally {
            // Unregistering in finally removes the subscriber from the shared default bus even
            // when an assertion fails.
            EventBus.getDefault().unregister(heard);
        }
    }
}
