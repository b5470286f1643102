/*
 * Drives the save flow and the My photos screens under Robolectric, with native graphics so that
 * saved PNGs decode and can be checked pixel by pixel. setUp resets the static AppConstant flags,
 * installs a FakeMediaStore and grants storage permissions. startHome then launches MainActivity
 * and waits until it is on home. Pictures reach the store in one of two ways: through the editor
 * with editAndSave, which ends on the saved screen, or written directly with insertPicture. The
 * tests then read the pictures back through the ContentResolver and the store's ids and paths.
 * Time is advanced only through AppRun.runFor and settle, so the order and length of the waits
 * between clicks is part of each test.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.adapter.PhotoLibraryAdapter;
import com.ralretia.textonphoto.model.EditBackground;
import com.ralretia.textonphoto.viewmodel.ImageViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;

/** Saving the edited picture, the saved screen, My photos and a photo's detail screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPhotosTest {
    /**
     * Fresh fake store for each test: tests count its ids to see how many pictures exist, and map
     * a content uri to a file path through it.
     */
    private FakeMediaStore media;

    @Before
    public void setUp() {
        // These flags are static and outlive a test within one JVM, so every test sets them to the
        // same values before anything starts.
        AppConstant.removeAds = false;
        AppConstant.isShowInter = false;
        AppConstant.isShowRate = false;
        AppConstant.isShowToday = false;
        AppConstant.NOTIFICATION = false;
        AppConstant.CHANGEFRAGMENT = false;
        // Installed before any activity is started in the test, so the store is in place before
        // the app reads or writes pictures.
        media = FakeMediaStore.install();
        // Both storage permissions are granted up front, so the app's permission checks pass
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static MainActivity startHome() throws Exception {
        // Hawk has to be initialised before "useQuote" can be written; with it true a plain start
        // ends on home, which the assert checks (QuoteTest shows false leading to the what's-new
        // screen).
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("useQuote", true);
        MainActivity activity = AppRun.start(null);
        // 3000 ms of main-looper time covers the start-up before home is shown.
        AppRun.runFor(3000);
        assertEquals("homeNewFragment", AppRun.destination(activity));
        return activity;
    }

    /**
     * Clicks the view, then advances the looper by waitMillis so the navigation or work the click
     * posts has run before the caller asserts.
     */
    private static void click(Activity activity, int id, long waitMillis) throws InterruptedException {
        activity.findViewById(id).performClick();
        AppRun.runFor(waitMillis);
    }

    /** Lets work on other threads (saving, image loading) finish, then runs the main looper. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a real 200 ms sleep and 200 ms of looper time: about two seconds of wall
        // clock for background threads, with their posted results delivered between the sleeps.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            AppRun.runFor(200);
        }
    }

    private static Bitmap read(Uri uri) throws Exception {
        // try-with-resources closes the stream; decodeStream gives null for bytes that are not an
        // image, which callers assert against.
        try (InputStream in = resolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A picture saved earlier, written through MediaStore as the app writes its own. */
    private static Uri insertPicture(String name, int color, int width) throws Exception {
        // DISPLAY_NAME, PNG type and the DCIM/TextOnPhotos relative path give the row the same
        // shape as a picture the app saves, so My photos lists it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/TextOnPhotos");
        Uri uri = resolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Always 60 px high, with the width chosen by the caller (40 or 50 in the tests) so two
        // pictures can be told apart; eraseColor fills every pixel with one colour.
        Bitmap bitmap = Bitmap.createBitmap(width, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality of 100 has no effect and read() returns exactly this
            // colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** The editor opened on black (as the background screen opens a colour), a text added, saved; returns the colour. */
    private static int editAndSave(MainActivity activity) throws Exception {
        // Index 1 of the array_color resource, parsed to an int and passed as both arguments of
        // EditBackground.
        int colour = Color.parseColor(activity.getResources().getStringArray(R.array.array_color)[1]);
        // ViewModelProvider(activity) returns the activity-scoped model, the same instance the
        // editor fragment sees once it opens.
        ImageViewModel images = new ViewModelProvider(activity).get(ImageViewModel.class);
        // The update flag and the background link are set before navigating, so the editor finds
        // them on its first load.
        images.setImageUpdate(true);
        images.setLinkImage(new EditBackground(colour, colour));
        AppRun.nav(activity).navigate(R.id.editFrag);
        AppRun.runFor(3000);
        assertEquals("editFrag", AppRun.destination(activity));
        ((TextView) activity.findViewById(R.id.edtAddText)).setText("Hello");
        AppRun.tap(activity.findViewById(R.id.btnDoneAddText));
        AppRun.runFor(1000);

        // settle() after the save click gives the saving thread time to write the file before the
        // store is inspected.
        click(activity, R.id.btnSaveEdit, 1000);
        settle();
        // The failed "Edit_Savedone" ad sends the user to the remove-ads offer first.
        assertEquals("removeAdsFragment", AppRun.destination(activity));
        // Closing that offer is what lands on the saved screen.
        click(activity, R.id.ivCloseIap, 1000);
        assertEquals("shareNewFragment", AppRun.destination(activity));
        return colour;
    }

    @Test
    public void saveWritesTheEditedPictureAndShowsIt() throws Exception {
        MainActivity activity = startHome();
        int background = editAndSave(activity);

        // One save makes exactly one store entry.
        assertEquals(1, media.ids().size());
        Uri saved = imageUri(media.ids().get(0));
        assertEquals("image/png", resolver().getType(saved));
        // The stored path shows the picture went under DCIM/TextOnPhotos with a "picture_" name.
        assertTrue(media.path(saved).contains("/DCIM/TextOnPhotos/picture_"));
        Bitmap png = read(saved);
        assertNotNull(png);
        // Pixel (2,2), near the corner, should still be the plain background colour.
        assertEquals(background, png.getPixel(2, 2));
        // Counts every pixel that differs from the background; any count above zero means
        // something, the added text, was drawn onto the picture.
        int text = 0;
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                if (png.getPixel(x, y) != background) {
                    text++;
                }
            }
        }
        assertTrue("no text on the saved picture", text > 0);
        // The saved screen shows a bitmap whose width matches the written file.
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_save)).getDrawable()).getBitmap();
        assertEquals(png.getWidth(), shown.getWidth());

        // Back on the saved screen returns to the editor, not to home.
        click(activity, R.id.btnBackSaved, 600);
        assertEquals("editFrag", AppRun.destination(activity));
    }

    /**
     * For example, id 5 gives EXTERNAL_CONTENT_URI followed by "/5".
     */
    private static Uri imageUri(long id) {
        return android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    private static Intent shared(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks the share
        // started since the previous call.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; the caller reads
        // EXTRA_STREAM from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void savedScreenPreviewShareAndHome() throws Exception {
        MainActivity activity = startHome();
        editAndSave(activity);
        Uri saved = imageUri(media.ids().get(0));

        // Runs the looper for 2100 ms before each of these clicks, as the tests do before every
        // button tap on these screens.
        AppRun.runFor(2100);
        click(activity, R.id.btnSavedPreview, 1000);
        assertEquals("myPhotoDetail", AppRun.destination(activity));
        // The detail screen shows the content uri of the picture just saved.
        assertEquals(saved.toString(), ((TextView) activity.findViewById(R.id.tv_detail_path)).getText().toString());
        // Opened from the saved screen, the detail screen hides its delete button.
        assertFalse(activity.findViewById(R.id.btn_detail_delete).isShown());
        // Nor are the delete and share buttons' words.
        StringBuilder shown = new StringBuilder();
        // AppRun.describe writes out the view tree, and each word is looked for in quotes, so a
        // match means it is shown as a label.
        AppRun.describe(activity.findViewById(R.id.img_detail).getRootView(), "", shown);
        for (int word : new int[]{R.string.delete, R.string.shell_share}) {
            assertFalse(shown.toString(), shown.toString().contains('"' + activity.getString(word) + '"'));
        }
        AppRun.runFor(2100);
        click(activity, R.id.btn_detail_close, 600);
        assertEquals("shareNewFragment", AppRun.destination(activity));

        AppRun.runFor(3100);
        click(activity, R.id.btnSavedShare, 600);
        assertEquals(saved, shared(activity).getParcelableExtra(Intent.EXTRA_STREAM));

        // The file is gone: the shown picture is saved again and that copy is shared.
        new java.io.File(media.path(saved)).delete();
        AppRun.runFor(3100);
        click(activity, R.id.btnSavedShare, 500);
        settle();
        // The second share wrote a new store entry, at index 1.
        assertEquals(2, media.ids().size());
        assertEquals(imageUri(media.ids().get(1)), shared(activity).getParcelableExtra(Intent.EXTRA_STREAM));

        click(activity, R.id.btnHomeSaved, 1000);
        assertEquals("homeNewFragment", AppRun.destination(activity));
        // Going home from the saved screen also shows a dialog there.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myPhotosListsSavedPicturesNewestFirst() throws Exception {
        MainActivity activity = startHome();
        AppRun.runFor(2100);
        click(activity, R.id.button_my_work, 1000);
        assertEquals("myPhotoFragment", AppRun.destination(activity));
        // With nothing saved yet, My photos shows its empty layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_emty).getVisibility());
        // Pops back so the later start begins from a clean state; the pictures inserted next are
        // then listed by a second activity.
        AppRun.nav(activity).popBackStack();

        Uri older = insertPicture("picture_1", Color.RED, 40);
        Uri newer = insertPicture("picture_2", Color.BLUE, 50);
        MainActivity again = startHome();
        AppRun.runFor(2100);
        click(again, R.id.button_my_work, 1500);
        RecyclerView list = again.findViewById(R.id.rv_my_work);
        assertEquals(2, list.getAdapter().getItemCount());
        // The grid has two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Newest first: the picture inserted first sits at index 1.
        assertEquals(older.toString(), ((PhotoLibraryAdapter) list.getAdapter()).getData().get(1).getPhotoLibrary());
        // Tapping row 0 opens the newest picture's detail.
        AppRun.item(list, 0).performClick();
        AppRun.runFor(1000);
        assertEquals("myPhotoDetail", AppRun.destination(again));
        assertEquals(newer.toString(), ((TextView) again.findViewById(R.id.tv_detail_path)).getText().toString());
        AppRun.nav(again).popBackStack();
        AppRun.runFor(500);
        // R.id.button on My photos leads to allImagesFragment.
        click(again, R.id.button, 1000);
        assertEquals("allImagesFragment", AppRun.destination(again));
    }

    /**
     * Records the wallpaper set. Robolectric's own WallpaperManager shadow can't load on SDK 35 here
     * (it names android.app.wallpaper.WallpaperDescription, an SDK 36 class).
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static so the test can read the bitmap that whichever shadow instance was called
         * received; it is cleared at the start of the test.
         */
        static Bitmap wallpaper;

        @Implementation
        public void setBitmap(Bitmap bitmap) {
            // Only setBitmap is replaced; it keeps the bitmap instead of setting a wallpaper.
            wallpaper = bitmap;
        }
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void photoDetailSharesSetsWallpaperAndDeletes() throws Exception {
        // Cleared because the static field would keep a bitmap from an earlier run.
        RecordingWallpaperManager.wallpaper = null;
        Uri picture = insertPicture("picture_1", Color.BLUE, 40);
        insertPicture("picture_2", Color.RED, 50);
        MainActivity activity = startHome();
        AppRun.runFor(2100);
        click(activity, R.id.button_my_work, 1500);
        RecyclerView list = activity.findViewById(R.id.rv_my_work);
        // Row 1 is picture_1, the older one, since the list is newest first.
        AppRun.item(list, 1).performClick();
        AppRun.runFor(1000);
        // settle() lets the detail image load on its thread before the asserts.
        settle();
        assertEquals("myPhotoDetail", AppRun.destination(activity));
        assertEquals(picture.toString(), ((TextView) activity.findViewById(R.id.tv_detail_path)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_detail)).getDrawable());

        AppRun.runFor(2100);
        click(activity, R.id.btn_detail_share, 600);
        assertEquals(picture, shared(activity).getParcelableExtra(Intent.EXTRA_STREAM));

        AppRun.runFor(2100);
        click(activity, R.id.btn_detail_setbackground, 1000);
        Bitmap wallpaper = RecordingWallpaperManager.wallpaper;
        assertNotNull(wallpaper);
        // assertSame: the very bitmap shown in the detail ImageView is the one passed to
        // setBitmap, not a copy.
        assertSame(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_detail)).getDrawable()).getBitmap(),
                wallpaper);
        assertEquals(activity.getString(R.string.changed_wallpaper), ShadowToast.getTextOfLatestToast());

        AppRun.runFor(2100);
        click(activity, R.id.btn_detail_delete, 600);
        // Delete asks for confirmation through an IntentSender, which Robolectric records instead
        // of showing.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        // The detail screen's view is taken now, before the result, because after it the app
        // navigates away from that screen.
        View detail = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // The user confirms in the system's dialog, which deletes the picture.
        resolver().delete(picture, null, null);
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, new Intent());
        AppRun.runFor(600);
        assertEquals("myPhotoFragment", AppRun.destination(activity));
        // The list reloads with only the remaining picture.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_my_work)).getAdapter().getItemCount());
        // The toast is put on the detail screen's view, which is leaving.
        assertEquals(activity.getString(R.string.photo_deleted),
                ((TextView) detail.findViewById(R.id.tvToast)).getText().toString());
        // The store also has a single entry left.
        assertEquals(1, media.ids().size());
    }
}
