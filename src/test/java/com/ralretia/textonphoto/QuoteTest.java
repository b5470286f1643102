/*
 * Covers the quote screens end to end against a local content server started by
 * AppRun.useContentServer. Tests that call AppRun.online get their categories and quotes from that
 * server; offlineWithNoneStoredShowsNoInternet shows a test without that call getting none. setUp
 * clears several static caches (the Room instance, PhotorSharePreUtils' preferences,
 * FileProvider's roots) and writes each tutorial key as false, so every test begins with an empty
 * database and the same stored flags. tearDown stops the server and removes any task-executor
 * delegate. Tests reach the quote screen through openQuotes, the what's-new screen or the editor's
 * menu via EditorTest, find a category's page with page(), and act on its rows through item().
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.common.util.concurrent.Uninterruptibles;
import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.fragment.new_code.editimage.EditFrag;
import com.ralretia.textonphoto.fragment.new_code.quote.QuoteFrag;
import com.ralretia.textonphoto.fragment.new_code.quote.content_quote.ContentQuoteFrag;
import com.ralretia.textonphoto.model.EditBackground;
import com.ralretia.textonphoto.model.new_model.CategoryQuote;
import com.ralretia.textonphoto.model.new_model.ContentQuote;
import com.ralretia.textonphoto.model.new_model.MenuType;
import com.ralretia.textonphoto.model.new_model.QuoteObj;
import com.ralretia.textonphoto.sticker.db.AppDatabase;
import com.ralretia.textonphoto.utils.AppConst;
import com.ralretia.textonphoto.utils.PhotorSharePreUtils;
import com.ralretia.textonphoto.viewmodel.ImageViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import contentserver.ContentServer;

/** Quotes: categories, a category's quotes, copy, share, use on a photo, my own quotes, the "new" badge, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteTest {
    /**
     * The first English quote of the Love category as the server sends it, checked by several
     * tests.
     */
    static final String LOVE_0 = "Love is the bridge between two hearts.";
    /**
     * Set by each test as it starts an activity; current() and the helpers read it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // The server is started before the static resets and any activity, so the first request
        // the app makes can reach it.
        AppRun.useContentServer();
        // The Room database is a static singleton: each test starts on a fresh one.
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        // So are the preferences PhotorSharePreUtils keeps from the first start in this JVM.
        ReflectionHelpers.setStaticField(PhotorSharePreUtils.class, "mSharePref", null);
        // Initialised again after the field is cleared, so it holds the preferences of this test's
        // application.
        PhotorSharePreUtils.init(RuntimeEnvironment.getApplication());
        // And FileProvider's roots, kept per authority from the first test's data directory.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        AppConstant.removeAds = false;
        AppConstant.ID_FIREBASE_QUOTE = 0;
        AppConstant.NOTIFICATION = false;
        AppConstant.CHANGEFRAGMENT = false;
        AppConstant.fromWhatNew = false;
        // Hawk is initialised before the keys below are written.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("useQuote", true);
        for (String key : new String[]{AppConst.INSTANCE.getKEY_TUTO_QUOTE(), AppConst.INSTANCE.getKEY_TUTO_ADD_TEXT(),
                AppConst.INSTANCE.getKEY_TUTO_CLICK_FONT(), AppConst.INSTANCE.getKEY_TUTO_TYPO(),
                AppConst.INSTANCE.getKEY_TUTO_EDIT_TYPO()}) {
            // Every tutorial key is stored as false so each test starts from the same stored
            // values.
            Hawk.put(key, false);
        }
    }

    @After
    public void tearDown() {
        AppRun.stopContentServer();
        // Setting the delegate to null returns ArchTaskExecutor to its default; otherwise the
        // blocking delegate from one test would stay installed for the next.
        ArchTaskExecutor.getInstance().setDelegate(null);
        AppConstant.ID_FIREBASE_QUOTE = 0;
        AppConstant.NOTIFICATION = false;
        AppConstant.CHANGEFRAGMENT = false;
    }

    /**
     * Two levels down: the activity's primary navigation fragment is the nav host, and the host's
     * own primary child is the destination now on screen.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Home, then its Quote button. */
    private QuoteFrag openQuotes() throws Exception {
        // 5100 ms of looper time takes the start-up to home before the Quote button is tapped.
        activity = AppRun.start(null);
        AppRun.runFor(5100);
        activity.findViewById(R.id.btnQuote).performClick();
        AppRun.runFor(500);
        assertEquals("quoteFrag", AppRun.destination(activity));
        return (QuoteFrag) current();
    }

    private static List<String> names(List<CategoryQuote> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryQuote c : categories) {
            names.add(c.getName());
        }
        return names;
    }

    /** The page of the named category, once its quotes are listed. */
    private ContentQuoteFrag page(String name) throws Exception {
        // A one-element array lets the lambda hand the fragment back, since captured locals must
        // be effectively final.
        ContentQuoteFrag[] found = new ContentQuoteFrag[1];
        // The condition stays false until the quote screen is current and the named category's
        // page has a view whose list holds at least one row; pages the ViewPager has not created
        // yet are simply not among the child fragments.
        AppRun.await(() -> {
            Fragment quotes = current();
            if (!(quotes instanceof QuoteFrag)) {
                return false;
            }
            for (Fragment f : quotes.getChildFragmentManager().getFragments()) {
                if (f instanceof ContentQuoteFrag && name.equals(((ContentQuoteFrag) f).getCateQuote().getName())
                        && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rcvQuote))
                        .getAdapter().getItemCount() > 0) {
                    found[0] = (ContentQuoteFrag) f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The row of a page's list, scrolled into view. */
    private static View item(ContentQuoteFrag page, int position) throws Exception {
        RecyclerView list = page.requireView().findViewById(R.id.rcvQuote);
        return AppRun.item(list, position);
    }

    private static List<String> texts(List<ContentQuote> quotes) {
        List<String> texts = new ArrayList<>();
        for (ContentQuote q : quotes) {
            texts.add(q.getContent());
        }
        return texts;
    }

    private static String host() {
        // Server base plus "/"; for example the test below expects host() +
        // "files/quote/love-share.png".
        return ContentServer.httpsBaseUrl() + "/";
    }

    /** Taps a view that reacts to touch (the app's own press-and-release buttons). */
    private static void touch(View view) throws Exception {
        // DOWN then UP at the same time and at point (1,1) with no meta state, so
        // press-and-release handlers see a whole tap; each event is recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // 300 ms of looper time lets what the release posts run.
        AppRun.runFor(300);
    }

    // Job 1: categories -------------------------------------------------------------------------

    @Test
    public void categoriesComeFromTheServerIntoBannerAndPagerAndAreStored() throws Exception {
        AppRun.online();
        QuoteFrag quotes = openQuotes();
        // Waits for all three server categories before reading the lists.
        AppRun.await(() -> quotes.getListCateQuote().size() == 3);
        // "My quote" is left out while the user has none.
        assertEquals(Arrays.asList("Love", "Life", "Motivation"), names(quotes.getListCateQuote()));
        // The pager and the banner each have one entry per category.
        assertEquals(3, quotes.getContentQuoteAdapter().getCount());
        assertEquals(3, quotes.getCateQuoteAdapter().getRealCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rlNoInternet).getVisibility());
        // Room stores all four server categories, "My quote" included, even though the screen
        // shows three.
        assertEquals(Arrays.asList("My quote", "Love", "Life", "Motivation"),
                names(AppDatabase.getIntance(activity).quoteDao().getAllCateQuote()));
        assertEquals(host() + "files/quote/love-share.png", "https://" + quotes.getListCateQuote().get(0).getImageShare());
    }

    @Test
    public void offlineWithNoneStoredShowsNoInternet() throws Exception {
        openQuotes();
        AppRun.runFor(1000);
        // Offline with nothing stored: the no-internet layout is shown and the pager hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNoInternet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vpListQuote).getVisibility());
    }

    @Test
    public void theNotificationOpensQuotesOnItsCategory() throws Exception {
        AppRun.online();
        // The notification's "Quote" extra carries a category id; in these tests "61" ends on the
        // Life page.
        activity = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Quote", "61"));
        // Paced with real time, as on a device: the categories (network, Room) arrive before the jump
        // is applied, 600 ms after the quote screen opens.
        for (int i = 0; i < 200; i++) {
            // 200 rounds of 20 ms of looper time and a real 100 ms sleep: 4 s of looper time over
            // about 20 s of wall clock.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(100);
        }
        assertEquals("quoteFrag", AppRun.destination(activity));
        QuoteFrag quotes = (QuoteFrag) current();
        int page = ((ViewPager) activity.findViewById(R.id.vpListQuote)).getCurrentItem();
        assertEquals("Life", quotes.getListCateQuote().get(page).getName());
        // The banner shows the same category, and the two settle rather than selecting each other on and on.
        assertEquals(page, ((Banner<?, ?>) activity.findViewById(R.id.bannerCateQuote)).getCurrentItem());
        // The id is set back to 0 once applied, so a later start is not sent to that category
        // again.
        assertEquals(0, AppConstant.ID_FIREBASE_QUOTE);
    }

    // Job 2: a category's quotes, expand, copy, share --------------------------------------------

    @Test
    public void aCategoryListsItsQuotesToExpandCopyAndShare() throws Exception {
        AppRun.online();
        openQuotes();
        ContentQuoteFrag love = page("Love");
        // Only the device language's row (English here), split on '$'.
        assertEquals(5, love.getListQuote().size());
        assertEquals(LOVE_0, love.getListQuote().get(0).getContent());

        // Row 4 holds a long quote: collapsed to three lines and showing its expand control.
        View longOne = item(love, 4);
        TextView text = longOne.findViewById(R.id.expandable_text);
        AppRun.await(() -> longOne.findViewById(R.id.expand_collapse).getVisibility() == View.VISIBLE);
        assertEquals(3, text.getMaxLines());
        // Expanding rebinds the row, so the asserts that follow fetch row 4 again through item()
        // rather than reusing longOne.
        longOne.findViewById(R.id.expandText).performClick();
        AppRun.runFor(300);
        assertTrue(item(love, 4).findViewById(R.id.expand_collapse).getVisibility() != View.VISIBLE);
        assertTrue(((TextView) item(love, 4).findViewById(R.id.expandable_text)).getMaxLines() > 3);

        // Copy puts the row's quote on the clipboard and shows a toast on the page's own view.
        item(love, 1).findViewById(R.id.btnCoppyQuote).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Where there is love there is life.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.coppied_quote),
                ((TextView) love.requireView().findViewById(R.id.tvToast)).getText().toString());

        // Share writes a PNG to images/shared_image.png in the cache directory and sends it
        // through the app's FileProvider authority.
        item(love, 0).findViewById(R.id.btnShareQuote).performClick();
        // Waits for the share's activity start before the chooser is read.
        AppRun.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralretia.textonphoto.writeonphotos.phototexteditor.fileprovider", stream.getAuthority());
        byte[] file = Files.readAllBytes(new File(activity.getCacheDir(), "images/shared_image.png").toPath());
        Bitmap png = BitmapFactory.decodeByteArray(file, 0, file.length);
        // The share image is 720 by 720.
        assertEquals(720, png.getWidth());
        assertEquals(720, png.getHeight());
        // Scans the central square from 144 to 575 on each axis, the middle 60%, and stops at the
        // first pure white pixel, taken as the drawn quote.
        boolean white = false;
        for (int x = 144; x < 576 && !white; x++) {
            for (int y = 144; y < 576 && !white; y++) {
                white = png.getPixel(x, y) == Color.WHITE;
            }
        }
        assertTrue("the quote is drawn on the share image", white);
    }

    @Test
    public void aPageThatTheSystemRecreatesKeepsItsCategory() throws Exception {
        AppRun.online();
        // A controller is kept so recreate() can be called; setup() runs create, start and resume.
        ActivityController<MainActivity> controller = AppRun.controller(null).setup();
        activity = controller.get();
        AppRun.runFor(5100);
        activity.findViewById(R.id.btnQuote).performClick();
        AppRun.runFor(500);
        page("Love");
        // recreate() destroys and rebuilds the activity, so activity is fetched again and the page
        // looked up anew.
        controller.recreate();
        activity = controller.get();
        assertEquals(LOVE_0, page("Love").getListQuote().get(0).getContent());
    }

    @Test
    public void aPageKeepsItsQuotesWhenTheNextPageLoadsWhileTheyAreStored() throws Exception {
        AppRun.online();
        // The user's own quote puts "My quote" first, so Love loads alone and Life when the user moves on.
        PhotorSharePreUtils.putMyQuote(Arrays.asList(new ContentQuote(1, "Mine", 0, 1, false)));
        // Room tells its IO executor, on the writing thread, after each write: the first write that leaves
        // quotes stored holds its thread there until another write has taken those quotes away.
        CountDownLatch stored = new CountDownLatch(1);
        CountDownLatch wiped = new CountDownLatch(1);
        int[] held = new int[1];
        TaskExecutor main = new DefaultTaskExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable refresh) {
                // The refresh runs first, then the quote rows are read to see what that write
                // left.
                refresh.run();
                List<QuoteObj> rows = AppDatabase.getIntance(RuntimeEnvironment.getApplication()).quoteDao().getAllQuote();
                // The first off-main refresh that finds rows stored records their category id,
                // opens stored, and blocks up to 10 s until wiped opens.
                if (!rows.isEmpty() && stored.getCount() == 1 && !main.isMainThread()) {
                    held[0] = rows.get(0).getCategory_id();
                    stored.countDown();
                    Uninterruptibles.awaitUninterruptibly(wiped, 10, TimeUnit.SECONDS);
                } else if (stored.getCount() == 0 && rows.stream().noneMatch(q -> q.getCategory_id() == held[0])) {
                    wiped.countDown();
                }
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                main.postToMainThread(runnable);
            }

            @Override
            public boolean isMainThread() {
                return main.isMainThread();
            }
        });
        openQuotes();
        // The wait ends once Love's quotes are stored and the writing thread is held.
        AppRun.await(() -> stored.getCount() == 0);
        ((ViewPager) activity.findViewById(R.id.vpListQuote)).setCurrentItem(1);
        AppRun.await(() -> wiped.getCount() == 0);
        // Love's page still shows all five quotes after its rows were removed.
        assertEquals(5, page("Love").getListQuote().size());
    }

    // Job 3: use a quote -------------------------------------------------------------------------

    @Test
    public void useOpensTheEditorOnTheShareImageWithTheQuote() throws Exception {
        AppRun.online();
        // With "useQuote" false the start goes to the what's-new screen, whose try button opens
        // the quotes.
        Hawk.put("useQuote", false);
        activity = AppRun.start(null);
        AppRun.runFor(2500);
        assertEquals("whatNewsFragment", AppRun.destination(activity));
        activity.findViewById(R.id.tvtryNews).performClick();
        AppRun.runFor(500);
        item(page("Love"), 0).findViewById(R.id.btnUseQuote).performClick();
        // Waits until the editor is current and has both its bitmap and a text sticker.
        AppRun.await(() -> current() instanceof EditFrag && ((EditFrag) current()).getBitmap() != null
                && ((EditFrag) current()).getMCurrencyTextSticker() != null);
        // Using a quote stores "useQuote" as true.
        assertTrue(Hawk.get("useQuote", false));
        ImageViewModel images = new ViewModelProvider(activity).get(ImageViewModel.class);
        // The editor's background is the Love category's share image from the server.
        assertEquals(host() + "files/quote/love-share.png", images.getLinkImage().getValue().getLink());
        assertEquals(LOVE_0, EditorTest.shownText((EditFrag) current()).getTextContent());
    }

    @Test
    public void useFromTheEditorReturnsToItAndAddsTheQuote() throws Exception {
        AppRun.online();
        // EditorTest.open starts the editor on an asset background; the quote screen is then
        // reached through the editor's quote menu item.
        EditFrag editor = EditorTest.open(new EditBackground(EditorTest.ASSET_BACKGROUND));
        activity = (MainActivity) editor.requireActivity();
        EditorTest.clickMenu(editor, R.id.rcvMenuEditMain, editor.getListMenuEditMain(), MenuType.EDIT_QUOTE);
        assertEquals("quoteFrag", AppRun.destination(activity));
        item(page("Life"), 0).findViewById(R.id.btnUseQuote).performClick();
        // Waits until the editor's text sticker holds Life's first quote.
        AppRun.await(() -> current() instanceof EditFrag && ((EditFrag) current()).getMCurrencyTextSticker() != null
                && "Life is short, smile while you still have teeth.".equals(
                ((EditFrag) current()).getMCurrencyTextSticker().getTextContent()));
        EditorTest.shownText((EditFrag) current());
        // Opened from the editor, the quote keeps the editor's asset background instead of a
        // category's share image.
        assertEquals(EditorTest.ASSET_BACKGROUND, new ViewModelProvider(activity).get(ImageViewModel.class)
                .getLinkImage().getValue().getLink());
    }

    // Job 4: my quotes ---------------------------------------------------------------------------

    private void save(String quote) throws Exception {
        // Only valid on the add-quote screen; types the quote, waits 2000 ms, then taps save.
        assertEquals("addQuoteFrag", AppRun.destination(activity));
        ((EditText) activity.findViewById(R.id.edtContentQuote)).setText(quote);
        AppRun.runFor(2000);
        activity.findViewById(R.id.btnSaveQuote).performClick();
        AppRun.runFor(1000);
    }

    @Test
    public void myQuotesAreAddedEditedDeletedAndShown() throws Exception {
        AppRun.online();
        openQuotes();
        page("Love");
        activity.findViewById(R.id.btnAddQuote).performClick();
        AppRun.runFor(500);
        ((EditText) activity.findViewById(R.id.edtContentQuote)).setText(new String(new char[301]).replace('\0', 'x'));
        assertEquals("301/300", ((TextView) activity.findViewById(R.id.tvSizeQuote)).getText().toString());
        activity.findViewById(R.id.btnSaveQuote).performClick();
        AppRun.runFor(500);
        Dialog tooLong = ShadowDialog.getLatestDialog();
        // The alert names the limit, 300, after the max-length text.
        assertEquals(activity.getString(R.string.max_lenght_quote) + " 300",
                ((TextView) tooLong.findViewById(R.id.tvContentAlert2)).getText().toString());
        // The confirm button reacts to touch, so it gets a DOWN and UP rather than performClick.
        touch(tooLong.findViewById(R.id.btnConfirmAlert2));
        // A refused save stores nothing, so getMyQuote is still null.
        assertNull(PhotorSharePreUtils.getMyQuote());
        save("My first quote");
        assertEquals("quoteFrag", AppRun.destination(activity));
        assertEquals(Arrays.asList("My first quote"), texts(PhotorSharePreUtils.getMyQuote()));

        // Shown in the server's "My quote" category, first.
        ContentQuoteFrag mine = page("My quote");
        // Once the user has a quote, "My quote" is the first category.
        assertEquals("My quote", ((QuoteFrag) current()).getListCateQuote().get(0).getName());
        item(mine, 0).findViewById(R.id.btnEditQuote).performClick();
        AppRun.runFor(500);
        // Edit opens the add screen filled with that quote.
        assertEquals("My first quote", ((EditText) activity.findViewById(R.id.edtContentQuote)).getText().toString());
        save("My edited quote");
        activity.findViewById(R.id.btnAddQuote).performClick();
        AppRun.runFor(500);
        // A plain add after an edit adds (the nav graph's default -1), it does not overwrite quote 0.
        save("My second quote");
        // The newer quote is stored first.
        assertEquals(Arrays.asList("My second quote", "My edited quote"), texts(PhotorSharePreUtils.getMyQuote()));

        mine = page("My quote");
        // Deletes row 0 twice, confirming each time in the dialog, which empties the list.
        for (int i = 0; i < 2; i++) {
            item(mine, 0).findViewById(R.id.btnDeleteQuote).performClick();
            AppRun.runFor(300);
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        }
        assertEquals(0, PhotorSharePreUtils.getMyQuote().size());
        // With no quotes left, the page shows its empty layout.
        assertEquals(View.VISIBLE, mine.requireView().findViewById(R.id.rlEmptyQuote).getVisibility());
    }

    // Job 5: the badge ---------------------------------------------------------------------------

    @Test
    public void homeShowsTheBadgeUntilQuotesAreOpened() throws Exception {
        activity = AppRun.start(null);
        // The splash's request is answered in real time, before home opens.
        for (int i = 0; i < 100 && PhotorSharePreUtils.getString("VERSION_QUOTE", "").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("1", PhotorSharePreUtils.getString("VERSION_QUOTE", ""));
        AppRun.runFor(3000);
        // Home shows the badge while quotes have not been opened.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlnew).getVisibility());
        AppRun.runFor(2100);
        activity.findViewById(R.id.btnQuote).performClick();
        AppRun.runFor(500);
        assertEquals("quoteFrag", AppRun.destination(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.runFor(500);
        assertEquals("homeNewFragment", AppRun.destination(activity));
        // After quotes were opened and left, the badge is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.rlnew).getVisibility());
    }

    // Job 6: back --------------------------------------------------------------------------------

    @Test
    public void backAfterTheAdGoesHome() throws Exception {
        AppRun.online();
        openQuotes();
        // 8100 ms pass on the quote screen before back is pressed.
        AppRun.runFor(8100);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.runFor(1000);
        // That back sets CHECK_IAP_FROM to 4 and ends on home.
        assertEquals(4, AppConstant.CHECK_IAP_FROM);
        assertEquals("homeNewFragment", AppRun.destination(activity));
    }

    @Test
    public void backReturnsToTheEditorThatAsked() throws Exception {
        EditFrag editor = EditorTest.open(new EditBackground(EditorTest.ASSET_BACKGROUND));
        activity = (MainActivity) editor.requireActivity();
        EditorTest.clickMenu(editor, R.id.rcvMenuEditMain, editor.getListMenuEditMain(), MenuType.EDIT_QUOTE);
        assertEquals("quoteFrag", AppRun.destination(activity));
        // The same wait; the screen's own back button then returns to the editor that opened it.
        AppRun.runFor(8100);
        activity.findViewById(R.id.btnBackQuote).performClick();
        AppRun.runFor(1000);
        assertEquals("editFrag", AppRun.destination(activity));
    }
}
