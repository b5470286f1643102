/*
 * Starts MainActivity through AppRun, advances the main looper by fixed amounts of time and checks
 * the navigation destination by name. Whether "useQuote" is stored in Hawk before the start
 * decides between the first-start path through What's new and a start that goes straight to home.
 * The later tests click each home entry or banner page and pop the back stack before the next one,
 * so every check starts from the same home screen.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.custom.CustomButtonView;
import com.ralretia.textonphoto.utils.PhotorSharePreUtils;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The start: splash, What's new on the first start, home, and where each home entry leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    /**
     * Hawk must be initialised before the put. The stored "useQuote" flag is what makes the start
     * skip What's new, and the 3000 ms carries it past the splash.
     */
    private static MainActivity startAfterFirstUse() throws Exception {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("useQuote", true);
        MainActivity activity = AppRun.start(null);
        AppRun.runFor(3000);
        return activity;
    }

    @Test
    public void firstStartShowsWhatsNewThenHome() throws Exception {
        // With nothing stored in Hawk, 2500 ms lands on What's new, and a further 6000 ms with no
        // input moves on to home.
        MainActivity activity = AppRun.start(null);
        AppRun.runFor(2500);
        assertEquals("whatNewsFragment", AppRun.destination(activity));
        AppRun.runFor(6000);
        assertEquals("homeNewFragment", AppRun.destination(activity));
    }

    @Test
    public void laterStartGoesStraightHome() throws Exception {
        assertEquals("homeNewFragment", AppRun.destination(startAfterFirstUse()));
    }

    @Test
    public void theQuotesBadgeIsGoneBackOnHomeOnceQuotesWereOpened() throws Exception {
        // A newer quote version than the one last opened, as stored when the server answered at an earlier start.
        ReflectionHelpers.setStaticField(PhotorSharePreUtils.class, "mSharePref", null);
        PhotorSharePreUtils.init(RuntimeEnvironment.getApplication());
        PhotorSharePreUtils.putString("VERSION_QUOTE", "1");
        MainActivity activity = startAfterFirstUse();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlnew).getVisibility());
        AppRun.runFor(2100);
        activity.findViewById(R.id.btnQuote).performClick();
        AppRun.runFor(500);
        assertEquals("quoteFrag", AppRun.destination(activity));
        // Back to the same home, which shows the view it keeps.
        AppRun.nav(activity).popBackStack();
        AppRun.runFor(500);
        assertEquals("homeNewFragment", AppRun.destination(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rlnew).getVisibility());
    }

    private static MainActivity startAtHomeWithStorage() throws Exception {
        // Both storage permissions are granted before the start, so the gallery and my-work
        // entries are checked with storage already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return startAfterFirstUse();
    }

    /** The banner page (item view of the banner's pager) that shows the given "try" label. */
    private static View bannerPage(View view, int label) {
        // Depth-first search for a visible view with the label id. From there it climbs parents
        // until the parent is a RecyclerView, which gives the pager page that holds the label.
        if (view.getId() == label && view.getVisibility() == View.VISIBLE) {
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View page = bannerPage(((ViewGroup) view).getChildAt(i), label);
                if (page != null) {
                    return page;
                }
            }
        }
        return null;
    }

    @Test
    public void bannerPagesReachTheirScreens() throws Exception {
        MainActivity activity = startAtHomeWithStorage();
        // Labels and screens are paired by index.
        int[] labels = {R.id.tvTryNow0, R.id.tvTryNow1, R.id.tvTryNow};
        String[] screens = {"quoteFrag", "allImagesFragment", "removeAdsFragment"};
        for (int i = 0; i < labels.length; i++) {
            bannerPage(activity.findViewById(R.id.bannerHome), labels[i]).performClick();
            AppRun.runFor(500);
            assertEquals(screens[i], AppRun.destination(activity));
            AppRun.nav(activity).popBackStack();
            AppRun.runFor(500);
        }
    }

    @Test
    public void homeEntriesReachTheirScreens() throws Exception {
        MainActivity activity = startAtHomeWithStorage();
        // Entries and screens are paired by index; both the remove-ads button and tvBuyHome lead
        // to removeAdsFragment.
        int[] entries = {R.id.button_setting, R.id.btnQuote, R.id.button_removeAD, R.id.tvBuyHome,
                R.id.button_background, R.id.button_my_work};
        String[] screens = {"settingNewFragment", "quoteFrag", "removeAdsFragment", "removeAdsFragment",
                "allImagesFragment", "myPhotoFragment"};
        for (int i = 0; i < entries.length; i++) {
            AppRun.runFor(2100);
            activity.findViewById(entries[i]).performClick();
            AppRun.runFor(500);
            assertEquals(screens[i], AppRun.destination(activity));
            // No wait follows the pop; the next round's 2100 ms covers it.
            AppRun.nav(activity).popBackStack();
        }
        AppRun.runFor(2100);
        // This entry does not navigate; it shows the "coming soon" text in the activity's own
        // toast view.
        activity.findViewById(R.id.btnMasterial).performClick();
        TextView toast = activity.findViewById(R.id.tvToast);
        assertEquals(activity.getString(R.string.comming_soon), toast.getText().toString());

        CustomButtonView bubble = activity.findViewById(R.id.buttonMove);
        // Calls the floating button's listener directly instead of sending a touch, then checks
        // that an ACTION_VIEW intent was started for the fixed web address.
        bubble.getListenerClickButton().onClick();
        Intent instagram = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertEquals("https://www.instagram.com/example_account/", instagram.getDataString());
    }
}
