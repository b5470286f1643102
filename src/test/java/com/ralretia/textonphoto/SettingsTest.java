/*
 * Drives MainActivity under Robolectric through the Settings screen, the remove-ads purchase
 * screen and the rate dialog on Home. After each tap it checks the destination reported by AppRun,
 * the intents the activity started, and the dialogs it opened. Every test begins with startHome
 * and waits with AppRun.runFor after each step, so that fragment changes and dialogs have appeared
 * before anything is asserted. AppConstant flags and the billing client's set of owned products
 * are static state, so they are reset before and after each test; otherwise a purchase in one test
 * would hide the ad views another test taps. withText and dialogView find dialog controls by their
 * shown text instead of by id.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings and its entries, the remove-ads screen (unpaid and paid), and the rate prompt on Home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PKG = "com.ralretia.textonphoto.writeonphotos.phototexteditor";

    @Before
    public void resetState() {
        // removeAds must start false because the paid test shows that, once it is set, the
        // remove-ads button and the Settings entry are hidden, and the other tests tap them.
        AppConstant.removeAds = false;
        AppConstant.isShowInter = false;
        // isShowRate stays false so that Home opens no rate dialog on arrival; only the rate test
        // sets it.
        AppConstant.isShowRate = false;
        AppConstant.isShowToday = false;
        AppConstant.NOTIFICATION = false;
        AppConstant.CHANGEFRAGMENT = false;
        // The paid test adds a product to this static set, and any product left in it would make
        // every later purchase check succeed.
        BillingClient.ownedSkusForTests.clear();
    }

    /**
     * Clearing again after each test keeps a purchase from reaching whatever runs next in the same
     * process.
     */
    @After
    public void resetBilling() {
        BillingClient.ownedSkusForTests.clear();
        AppConstant.removeAds = false;
    }

    /**
     * Hawk is initialised before the put, and useQuote is stored before the app starts so the app
     * can read it at launch; after 3000 ms the app must have reached Home, or the test stops here.
     */
    private static MainActivity startHome() throws Exception {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("useQuote", true);
        MainActivity activity = AppRun.start(null);
        AppRun.runFor(3000);
        assertEquals("homeNewFragment", AppRun.destination(activity));
        return activity;
    }

    /**
     * The 600 ms wait lets the navigation or dialog that the click starts appear before the caller
     * asserts on it.
     */
    private static void click(MainActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        AppRun.runFor(600);
    }

    /** The shown view whose text is exactly text, or null. */
    static View withText(View view, String text) {
        // The search is depth-first in child order and returns the first exact match. A hidden
        // view ends its whole branch, so a hidden group's children are never searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only the most recently opened dialog is searched, and the failure message names the text
     * that was not found.
     */
    private static View dialogView(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        return view;
    }

    @Test
    public void settingsEntries() throws Exception {
        MainActivity activity = startHome();
        // Like the other tests that leave Home, this one waits a further 2100 ms on Home before
        // tapping.
        AppRun.runFor(2100);
        click(activity, R.id.button_setting);
        assertEquals("settingNewFragment", AppRun.destination(activity));
        assertEquals("Current version 1.7.3",
                ((TextView) activity.findViewById(R.id.tvCurrentVersion)).getText().toString());

        // The update dialog's share-id button must both open the store listing for PKG and close
        // the dialog.
        click(activity, R.id.btnCheckUpdate);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btn_dialog_share).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PKG, store.getDataString());
        assertFalse(update.isShowing());

        // The feedback dialog's Send button must start an ACTION_SENDTO intent whose data is only
        // "mailto:".
        click(activity, R.id.btnFeedBack);
        dialogView("Send").performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        click(activity, R.id.btnPolicy);
        assertEquals("policiesFragment", AppRun.destination(activity));
        click(activity, R.id.toolbar_back);
        assertEquals("settingNewFragment", AppRun.destination(activity));

        click(activity, R.id.btnInstarSetting);
        Intent instagram = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertEquals("https://www.instagram.com/example_account/", instagram.getDataString());

        // R.id.rl is the Settings entry that opens the remove-ads screen; the paid test shows it
        // GONE after a purchase.
        click(activity, R.id.rl);
        assertEquals("removeAdsFragment", AppRun.destination(activity));
        click(activity, R.id.ivCloseIap);
        assertEquals("settingNewFragment", AppRun.destination(activity));

        click(activity, R.id.btnBackSetting);
        assertEquals("homeNewFragment", AppRun.destination(activity));
    }

    @Test
    public void removeAdsUnpaidKeepsAds() throws Exception {
        MainActivity activity = startHome();
        AppRun.runFor(2100);
        // The 1500 ms wait lets the prices arrive; tvBuy and tvFake show two different prices.
        click(activity, R.id.button_removeAD);
        assertEquals("removeAdsFragment", AppRun.destination(activity));
        AppRun.runFor(1500);
        assertEquals("$1.99", ((TextView) activity.findViewById(R.id.tvBuy)).getText().toString());
        assertEquals("$3.99", ((TextView) activity.findViewById(R.id.tvFake)).getText().toString());

        // With no owned product the buy tap changes nothing: the screen stays open and removeAds
        // stays false.
        AppRun.tap(activity.findViewById(R.id.btnBuy));
        AppRun.runFor(1500);
        assertEquals("removeAdsFragment", AppRun.destination(activity));
        assertFalse(AppConstant.removeAds);

        click(activity, R.id.ivCloseIap);
        assertEquals("homeNewFragment", AppRun.destination(activity));
    }

    @Test
    public void removeAdsPaidGoesHomeWithoutAds() throws Exception {
        MainActivity activity = startHome();
        AppRun.runFor(2100);
        click(activity, R.id.button_removeAD);
        AppRun.runFor(1500);
        // The test account pays for the sale product from here on.
        BillingClient.ownedSkusForTests.add("percentofsaleremoveads");
        AppRun.tap(activity.findViewById(R.id.btnBuy));
        AppRun.runFor(700);
        // Within 700 ms the owned product sets removeAds and sends the app back to the splash;
        // after 6000 ms more it is on Home with the native ad and the remove-ads button GONE.
        assertTrue(AppConstant.removeAds);
        assertEquals("splashNewFragment", AppRun.destination(activity));

        AppRun.runFor(6000);
        assertEquals("homeNewFragment", AppRun.destination(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.nativeHome).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_removeAD).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_iap).getVisibility());

        AppRun.runFor(2100);
        click(activity, R.id.button_setting);
        // The remove-ads entry in Settings is hidden too once removeAds is set.
        assertEquals(View.GONE, activity.findViewById(R.id.rl).getVisibility());
    }

    @Test
    public void ratePromptRecordsRateOrFeedback() throws Exception {
        // The flag is set before start so that Home opens the rate dialog on arrival, and showing
        // the dialog clears the flag.
        AppConstant.isShowRate = true;
        MainActivity activity = startHome();
        assertFalse(AppConstant.isShowRate);
        // The row holding the first star-text view is taken as the star row, and its child at
        // index 4 is the fifth star.
        View star5 = ((android.view.ViewGroup) dialogView("\u2606").getParent()).getChildAt(4);
        star5.performClick();
        dialogView("Rate").performClick();
        // Five stars followed by Rate record isRate in Hawk and open the store listing.
        assertTrue(Hawk.get("isRate", false));
        assertEquals("market://details?id=" + PKG, shadowOf(activity).getNextStartedActivity().getDataString());

        // The next save's prompt, answered with two stars and a reason.
        AppConstant.isShowRate = true;
        // With the flag set again, going to Settings and back to Home opens the dialog a second
        // time.
        AppRun.runFor(2100);
        click(activity, R.id.button_setting);
        click(activity, R.id.btnBackSetting);
        ((android.view.ViewGroup) dialogView("\u2606").getParent()).getChildAt(1).performClick();
        dialogView("Rate").performClick();
        // Child index 1 is the second star; two stars followed by Rate record isFB and show a list
        // of reasons, and choosing a reason starts an email intent.
        assertTrue(Hawk.get("isFB", false));
        dialogView("Too many ads").performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
