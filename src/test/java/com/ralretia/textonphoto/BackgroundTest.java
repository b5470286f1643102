/*
 * Drives the background picker end to end in Robolectric: each test opens Home, taps Background,
 * acts as a person would, and checks where the app lands and which background the editor was asked
 * to open. setUp starts the content server and points the app's "content.server" setting at it, so
 * every fixed host that ServerSetting.url knows is answered locally; tearDown stops it and
 * restores the setting. Helpers wait on the main looper through AppRun until server answers and
 * bound rows show up. Results are read from the activity-scoped ImageViewModel, which the picker
 * and the editor share.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.fragment.new_code.editimage.EditFrag;
import com.ralretia.textonphoto.model.EditBackground;
import com.ralretia.textonphoto.utils.AppUtil;
import com.ralretia.textonphoto.utils.PhotorSharePreUtils;
import com.ralretia.textonphoto.viewmodel.ImageViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.stream.IntStream;

import contentserver.ContentServer;

/** Choosing what the editor opens on: server categories, "see all", offline, colours, gallery, photo search. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private String base;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Sets "content.server" and the SSL trust store as JVM-wide system properties, so each
        // test starts from a running server whatever a previous test left.
        base = AppRun.useContentServer();
        // A non-zero value makes the picker open a category's "see all" list at start, as
        // seeAllListsTheCategoryAndANotificationOpensOne shows, so it is cleared before and after
        // each test.
        AppConstant.ID_FIREBASE_BACKGROUND = 0;
        AppConstant.removeAds = false;
        // Storage permissions are granted up front so the gallery and saving paths run without a
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Puts "content.server" back to what the JVM started with; this also undoes the closed
        // port written by the offline test.
        AppRun.stopContentServer();
        AppConstant.ID_FIREBASE_BACKGROUND = 0;
        // Undoes the "vi" language set by aCategoryNotDistributedInTheLanguageIsLeftOut, which
        // would otherwise leak into later tests.
        AppUtil.INSTANCE.setCodeLanguage("en");
    }

    /** Home, then its Background button. */
    private void openBackgrounds() throws Exception {
        // Hawk is initialised and its flags written before AppRun.start so they are already stored
        // when MainActivity starts.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("useQuote", true);
        Hawk.put("isShowTutoSearch", false);
        activity = AppRun.start(null);
        // 3000 ms runs the main looper in 30 steps of 100 ms, long enough for the start screen to
        // settle before Home's button is tapped.
        AppRun.runFor(3000);
        activity.findViewById(R.id.button_background).performClick();
        AppRun.runFor(500);
        assertEquals("allImagesFragment", AppRun.destination(activity));
    }

    /** The preview grid of a category row, once filled (a row is bound again when its previews arrive). */
    private RecyclerView previews(int row) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.rcvCateBackground);
        // A row's grid is only ready once its adapter exists and its first cell is bound; until
        // the previews arrive it can be empty.
        AppRun.await(() -> {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(row);
            RecyclerView grid = holder == null ? null : holder.itemView.findViewById(R.id.rcvPreviewBackground);
            return grid != null && grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null;
        });
        // The grid is looked up again after the wait rather than kept from the condition, since
        // the row may have been bound again meanwhile.
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rcvPreviewBackground);
    }

    private String title(int row) throws Exception {
        // AppRun.item scrolls the row into view first, so rows below the screen can be read too.
        return ((TextView) AppRun.item(activity.findViewById(R.id.rcvCateBackground), row)
                .findViewById(R.id.tvTitleItemCateBg)).getText().toString();
    }

    /** The job's end: the editor asked to open on the chosen background, its first text shown. */
    private EditBackground editorOpened() throws Exception {
        // The second of waiting lets the navigation to the editor and its first layout run before
        // the destination is checked.
        AppRun.runFor(1000);
        assertEquals("editFrag", AppRun.destination(activity));
        EditorTest.shownText((EditFrag) shownFragment());
        ImageViewModel images = ViewModelProviders.of(activity).get(ImageViewModel.class);
        // imageUpdate TRUE is the editor's request to load a new background; linkImage carries
        // what was chosen.
        assertEquals(Boolean.TRUE, images.getImageUpdate().getValue());
        return images.getLinkImage().getValue();
    }

    private Fragment shownFragment() {
        // The activity's primary navigation fragment is the NavHostFragment; its own primary child
        // is the screen now shown.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String host() {
        // Background links handed out by the server are built on its HTTPS base, unlike photo
        // search, whose links use the base returned in setUp.
        return ContentServer.httpsBaseUrl() + "/";
    }

    @Test
    public void serverCategoriesShowPreviewsAndOpenThePickedOne() throws Exception {
        openBackgrounds();
        assertEquals("Nature", title(0));
        // Preview position 1 is the category's second picture, hence "nature-2.png".
        AppRun.item(previews(0), 1).performClick();
        assertEquals(host() + "files/bg/nature-2.png", editorOpened().getLink());
        ImageView shown = activity.findViewById(R.id.bgAddText);
        // The image view is awaited, as the picture is downloaded on another thread after the
        // editor opens.
        AppRun.await(() -> shown.getDrawable() != null);

        AppRun.nav(activity).popBackStack();
        AppRun.runFor(500);
        RecyclerView rows = activity.findViewById(R.id.rcvCateBackground);
        // Coming back from the editor, the list is checked to still hold all 7 rows.
        assertEquals(7, rows.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryNotDistributedInTheLanguageIsLeftOut() throws Exception {
        // Row 1 is the photo-search row (the search tests tap it), so it is skipped below; with
        // "vi" one server category fewer gives 6 rows instead of 7.
        AppUtil.INSTANCE.setCodeLanguage("vi");
        openBackgrounds();
        previews(0);
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rcvCateBackground)).getAdapter().getItemCount());
        for (int row : new int[]{0, 2, 3, 4, 5}) {
            assertNotEquals("Pastel", title(row));
        }
    }

    @Test
    public void aCategoryWithoutItemsShowsNoOtherCategorysPreviews() throws Exception {
        openBackgrounds();
        previews(0);
        RecyclerView rows = activity.findViewById(R.id.rcvCateBackground);
        // A finger's scroll down, until "Winter" (no items) shows in a row that scrolled off the top.
        AppRun.await(() -> {
            // Scrolling 40 px at a time makes the list recycle rows that left the top, which is
            // the case under test.
            rows.scrollBy(0, 40);
            return rows.findViewHolderForAdapterPosition(5) != null;
        });
        assertEquals("Winter", title(5));
        View row = AppRun.item(rows, 5);
        // The empty category keeps its loading view and binds no preview cells, so no previews of
        // the recycled row's old category remain on screen.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlLoading).getVisibility());
        assertEquals(0, ((RecyclerView) row.findViewById(R.id.rcvPreviewBackground)).getChildCount());
    }

    @Test
    public void seeAllListsTheCategoryAndANotificationOpensOne() throws Exception {
        // Set before the app starts, so the picker opens straight on the "see all" list of the
        // category with id 6.
        AppConstant.ID_FIREBASE_BACKGROUND = 6;
        openBackgrounds();
        AppRun.await(() -> activity.findViewById(R.id.tvTitleMoreImage) != null
                && "City".contentEquals(((TextView) activity.findViewById(R.id.tvTitleMoreImage)).getText())
                && activity.findViewById(R.id.frAddFrag).getVisibility() == View.VISIBLE);
        // Cleared by the app once used, so the list does not open again on the next visit.
        assertEquals(0, AppConstant.ID_FIREBASE_BACKGROUND);
        activity.findViewById(R.id.btnBackSearch).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.frAddFrag).getVisibility());

        AppRun.item(activity.findViewById(R.id.rcvCateBackground), 0).findViewById(R.id.btnMoreBackground).performClick();
        AppRun.runFor(600);
        RecyclerView all = activity.findViewById(R.id.rcvPhoto);
        // The list fills from the server asynchronously; position 3 is then the fourth picture,
        // "nature-4.png".
        AppRun.await(() -> all.getAdapter().getItemCount() == 4);
        AppRun.item(all, 3).performClick();
        assertEquals(host() + "files/bg/nature-4.png", editorOpened().getLink());
    }

    @Test
    public void withoutServerOnlyTheOfflineCategoryShowsAndOpensAssets() throws Exception {
        // Port 1 on this machine takes no connection, so every server request fails and only the
        // offline category built from the app's assets is shown.
        System.setProperty("content.server", "http://127.0.0.1:1");
        openBackgrounds();
        RecyclerView rows = activity.findViewById(R.id.rcvCateBackground);
        AppRun.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Travel", title(0));
        AppRun.item(previews(0), 0).performClick();
        assertEquals("file:///android_asset/backgroundoff/bg_off_1.png", editorOpened().getLink());

        AppRun.nav(activity).popBackStack();
        AppRun.runFor(500);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rcvCateBackground)).getAdapter().getItemCount());
        AppRun.item(activity.findViewById(R.id.rcvCateBackground), 0).findViewById(R.id.btnMoreBackground).performClick();
        AppRun.runFor(600);
        // Position 2 of the offline "see all" list maps to "bg_off_3.png", one higher than the
        // position, as preview 0 mapped to "bg_off_1.png".
        AppRun.item(activity.findViewById(R.id.rcvPhoto), 2).performClick();
        assertEquals("file:///android_asset/backgroundoff/bg_off_3.png", editorOpened().getLink());
    }

    @Test
    public void aColourOfTheStripOpensAsAPlainBackground() throws Exception {
        openBackgrounds();
        // Strip position 0 is the colour picker cell (see the next test), so position 2 is an
        // ordinary colour, black here.
        AppRun.item(activity.findViewById(R.id.rcvColorBg), 2).performClick();
        EditBackground colour = editorOpened();
        assertEquals(EditBackground.COLOR, colour.getType());
        assertEquals(Color.parseColor("#000000"), colour.getClorStart());

        // The editor's background menu comes back to the same editor.
        Fragment editor = shownFragment();
        // The editor's first menu entry leads back to the picker; choosing again must reuse the
        // editor already open rather than push a new one.
        AppRun.item(activity.findViewById(R.id.rcvMenuEditMain), 0).performClick();
        AppRun.runFor(500);
        assertEquals("allImagesFragment", AppRun.destination(activity));
        AppRun.item(activity.findViewById(R.id.rcvColorBg), 3).performClick();
        assertEquals(Color.parseColor("#F44336"), editorOpened().getClorStart());
        assertSame(editor, shownFragment());
    }

    @Test
    public void thePickerCellAddsThePickedColourToTheStripAndOpensIt() throws Exception {
        openBackgrounds();
        RecyclerView strip = activity.findViewById(R.id.rcvColorBg);
        AppRun.item(strip, 0).performClick();
        AppRun.runFor(300);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View bar = picker.findViewById(R.id.sbPickColorBg);
        AppRun.await(() -> bar.getWidth() > 0);
        // A down then up at the middle of the picker's bar selects green, checked below.
        EditorTest.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f);
        EditorTest.touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f);
        // The cell count is taken before confirming, so the assertion below proves confirming adds
        // exactly one cell.
        int cells = strip.getAdapter().getItemCount();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        EditBackground colour = editorOpened();
        assertEquals(EditBackground.COLOR, colour.getType());
        assertEquals(Color.GREEN, colour.getClorStart());
        assertEquals(cells + 1, strip.getAdapter().getItemCount());
    }

    @Test
    public void galleryListsAlbumsAndOpensThePickedPicture() throws Exception {
        // The three pictures go into two albums, DCIM/Camera with two and Download with one; each
        // is given a small bitmap so the gallery can decode it.
        FakeMediaStore media = FakeMediaStore.install();
        for (String picture : new String[]{"DCIM/Camera/a", "Download/b", "DCIM/Camera/c"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, picture.substring(0, picture.lastIndexOf('/')));
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, picture.substring(picture.lastIndexOf('/') + 1));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            android.net.Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (java.io.OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
                android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        openBackgrounds();
        activity.findViewById(R.id.btnGalleryAllImage).performClick();
        AppRun.runFor(500);
        RecyclerView images = activity.findViewById(R.id.rcvImageGallery);
        // The "all photos" album opens first and lists every picture.
        AppRun.await(() -> images.getAdapter().getItemCount() == 3);
        assertEquals(activity.getString(R.string.all_photos),
                ((TextView) activity.findViewById(R.id.tvNamAlbum)).getText().toString());

        activity.findViewById(R.id.btnAlbum).performClick();
        AppRun.item(activity.findViewById(R.id.rcvAlbumGallery), 2).performClick();
        // Album position 2 is Download; its only picture is "b", whose URI is expected below.
        assertEquals("Download", ((TextView) activity.findViewById(R.id.tvNamAlbum)).getText().toString());
        // A tap while the list is still being refreshed is ignored.
        images.getChildAt(0).performClick();
        AppRun.runFor(500);
        assertEquals("allImagesFragment", AppRun.destination(activity));
        AppRun.item(images, 0).performClick();
        // The second insert, "Download/b", is expected to carry id 2.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", editorOpened().getLink());
    }

    @Test
    public void photoSearchShowsTheDefaultKeywordThenANewOneItSaves() throws Exception {
        openBackgrounds();
        AppRun.item(activity.findViewById(R.id.rcvCateBackground), 1).performClick();
        AppRun.runFor(600);
        RecyclerView photos = activity.findViewById(R.id.rcvUnsplash);
        // The search row first runs the stored keyword, whose answer holds 14 photos.
        AppRun.await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 14);

        EditText keyword = activity.findViewById(R.id.edtSearch);
        // A blank keyword is refused with a toast and sends no search.
        keyword.setText(" ");
        activity.findViewById(R.id.btnSearchUnsplash).performClick();
        AppRun.runFor(600);
        assertEquals(activity.getString(R.string.input_keyword_search), ShadowToast.getTextOfLatestToast());

        keyword.setText("cat");
        activity.findViewById(R.id.btnSearchUnsplash).performClick();
        AppRun.await(() -> photos.getAdapter().getItemCount() == 1);
        AppRun.item(photos, 0).performClick();
        // Photo links come from the server reached through ServerSetting.url, so they start with
        // the base returned in setUp.
        assertEquals(base + "/files/photos/cat-portrait.png", editorOpened().getLink());
        // The accepted keyword is stored, so the next search opens on "cat" instead of the default
        // "All".
        assertEquals("cat", PhotorSharePreUtils.getString("key_word_search", "All"));
    }

    @Test
    public void aPhotoSearchThatMatchesNothingLeavesNoPhotoOnScreen() throws Exception {
        openBackgrounds();
        AppRun.item(activity.findViewById(R.id.rcvCateBackground), 1).performClick();
        AppRun.runFor(600);
        RecyclerView photos = activity.findViewById(R.id.rcvUnsplash);
        // Waiting for every shown photo to have its picture ensures no image load is still pending
        // when the new search arrives.
        AppRun.item(photos, 0);
        // The photos on screen show their pictures.
        AppRun.await(() -> IntStream.range(0, photos.getChildCount()).allMatch(i -> ((ImageView) photos.getChildAt(i)
                .findViewById(R.id.item_unsplash_photo_image_view)).getDrawable() != null));
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("zebra");
        activity.findViewById(R.id.btnSearchUnsplash).performClick();
        AppRun.runFor(1000);
        // After the empty answer no row remains in the list.
        assertEquals(0, photos.getChildCount());
    }

    @Test
    public void backClosesSearchFirstAndCloseLeavesAfterTheAd() throws Exception {
        openBackgrounds();
        activity.findViewById(R.id.btnSearchAllImage).performClick();
        AppRun.runFor(600);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frAddFrag).getVisibility());
        // Back first closes the search panel and keeps the picker open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.frAddFrag).getVisibility());
        assertEquals("allImagesFragment", AppRun.destination(activity));

        activity.findViewById(R.id.btnCloseAllImage).performClick();
        AppRun.runFor(500);
        assertEquals("homeNewFragment", AppRun.destination(activity));

        // Closing right after opening the search still leaves.
        activity.findViewById(R.id.button_background).performClick();
        AppRun.runFor(500);
        activity.findViewById(R.id.btnSearchAllImage).performClick();
        AppRun.runFor(100);
        // Close is tapped only 100 ms after opening the search, before its panel has settled.
        activity.findViewById(R.id.btnCloseAllImage).performClick();
        AppRun.runFor(1000);
        assertEquals("homeNewFragment", AppRun.destination(activity));
        // FALSE shows the editor was never asked to load a background on the way out.
        assertEquals(Boolean.FALSE, ViewModelProviders.of(activity).get(ImageViewModel.class).getImageUpdate().getValue());
    }
}
