package com.ralretia.textonphoto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralretia.textonphoto.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Test helper: runs the app's main looper on and reads where the app is. */
public final class AppRun {
    /** The app's content setting the tests start with (pom.xml): a closed port on this machine. */
    private static final String NO_SERVER = System.getProperty("content.server");

    private AppRun() {
    }

    /**
     * Starts MainActivity as the launcher does, after creating the content providers of the manifest
     * (as the system does at process start; Robolectric leaves that to the test).
     */
    public static MainActivity start(Intent intent) throws Exception {
        return controller(intent).setup().get();
    }

    /** As start, but hands back the activity's controller before it is set up. */
    @SuppressWarnings("unchecked")
    public static org.robolectric.android.controller.ActivityController<MainActivity> controller(Intent intent) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(info.name)).create(info);
        }
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    /** Starts the content stand-in server (stubs/server) and points the app's setting at it. */
    public static String useContentServer() {
        String base = contentserver.ContentServer.start(0);
        System.setProperty("content.server", base);
        System.setProperty("javax.net.ssl.trustStore", contentserver.ContentServer.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", contentserver.ContentServer.STORE_PASSWORD);
        return base;
    }

    /** Stops the server; the app's setting goes back to what the JVM started with (the build's: no server). */
    public static void stopContentServer() {
        System.setProperty("content.server", NO_SERVER);
        contentserver.ContentServer.stop();
    }

    /** A connected Wi-Fi network, as the app's network checks read it (by type name). */
    public static void online() {
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
    }

    /** Runs the main looper on for the given time, in small steps so that work posted from other threads runs too. */
    public static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
    }

    /** A finger's tap (down, then up) on the view, for buttons that act on touch rather than click. */
    public static void tap(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Runs the main looper until the condition holds, and still holds once the screen has drawn, giving
     * real time to work on other threads (the content server, downloads); fails after a minute of real time.
     */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                // Lets the screen draw what appeared (a frame or more), as a person sees it before acting.
                runFor(100);
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            runFor(100);
            Thread.sleep(50);
        }
        org.junit.Assert.fail("timed out");
    }

    /** The list's row at the position, once shown: scrolls to it first, as a person does before tapping. */
    public static View item(androidx.recyclerview.widget.RecyclerView list, int position) throws InterruptedException {
        await(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static NavController nav(FragmentActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
    }

    public static String destination(FragmentActivity activity) {
        return activity.getResources().getResourceEntryName(nav(activity).getCurrentDestination().getId());
    }

    /** The shown views with an id or a text, one a line, indented by depth. */
    public static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException noId) {
            // A view without an id, or with one made at run time.
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id)
                    .append(text.isEmpty() ? "" : " \"" + text + "\"").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
