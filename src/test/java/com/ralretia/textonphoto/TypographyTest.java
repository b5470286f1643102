/*
 * Drives the editor's typography menu under Robolectric with native graphics, so real bitmaps are
 * decoded and compared. openTypography opens the editor on an asset background and waits for the
 * first category's three items. tapItem taps a row and polls until the current image sticker shows
 * the PNG read from the data files. imageStickers and image walk the canvas and sticker view trees
 * to reach the shown bitmap. Each test runs between the EditorTest fixture's setUp and tearDown,
 * and each covers one part of the feature: categories, replacing, moving and deleting a sticker,
 * recolouring, a pro item whose reward ad fails, and the one-time tutorial.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.drawview.ImageStickerLayout;
import com.ralretia.textonphoto.fragment.new_code.editimage.EditFrag;
import com.ralretia.textonphoto.model.EditBackground;
import com.ralretia.textonphoto.model.new_model.MenuType;
import com.ralretia.textonphoto.utils.AppConst;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


/** The editor's typography templates: categories and items from the server, added as image stickers, recoloured. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TypographyTest {
    /**
     * The shared editor fixture; this class delegates its setup and teardown to it so both test
     * classes start from the same state.
     */
    private final EditorTest editor = new EditorTest();

    @Before
    public void setUp() {
        editor.setUp();
    }

    @After
    public void tearDown() {
        editor.tearDown();
    }

    /** Opens the editor and its typography menu; the first category's items are shown. */
    static EditFrag openTypography() throws Exception {
        EditFrag frag = EditorTest.open(new EditBackground(EditorTest.ASSET_BACKGROUND));
        EditorTest.clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.EDIT_TYPO);
        RecyclerView items = frag.requireView().findViewById(R.id.rvTypo);
        // An item count of 3 is what the data gives the first category; returning before it is
        // reached would let later taps land on an empty list.
        AppRun.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
        return frag;
    }

    static List<ImageStickerLayout> imageStickers(EditFrag frag) {
        // Only ImageStickerLayout children are kept, so other canvas views don't count; tests use
        // the size to tell a replaced image from an added sticker.
        List<ImageStickerLayout> stickers = new ArrayList<>();
        ViewGroup canvas = EditorTest.canvas(frag);
        for (int i = 0; i < canvas.getChildCount(); i++) {
            if (canvas.getChildAt(i) instanceof ImageStickerLayout) {
                stickers.add((ImageStickerLayout) canvas.getChildAt(i));
            }
        }
        return stickers;
    }

    /** The image view that shows the sticker's bitmap (inside its frame). */
    static ImageView image(ImageStickerLayout sticker) {
        // The bitmap view is taken as the first child of the first RelativeLayout in the sticker;
        // null when the sticker has no RelativeLayout child.
        for (int i = 0; i < sticker.getChildCount(); i++) {
            if (sticker.getChildAt(i) instanceof RelativeLayout) {
                return (ImageView) ((RelativeLayout) sticker.getChildAt(i)).getChildAt(0);
            }
        }
        return null;
    }

    static Bitmap served(String name) throws Exception {
        // The path is relative, so the tests need the project root as working directory; the
        // decoded bitmap is what the app should end up showing.
        byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/files/typo/" + name));
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    static void assertSameImage(Bitmap expected, Bitmap actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        // Only the size and the centre pixel are compared, for example pixel (100, 50) of a
        // 200x100 image; images of equal size that differ only away from the centre would pass.
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2),
                actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2));
    }

    /** Taps an item and waits until its image is on a sticker. */
    static ImageStickerLayout tapItem(EditFrag frag, int position, String served) throws Exception {
        EditorTest.clickRow(frag, R.id.rvTypo, position);
        Bitmap expected = served(served);
        // Matching on width and centre pixel means the wait ends only once the tapped item's image
        // is on the sticker, not a previous one. The null checks keep the condition false, rather
        // than throwing, while no sticker or bitmap exists yet.
        AppRun.await(() -> frag.getMCurrencyImageSticker() != null
                && frag.getMCurrencyImageSticker().getStickerStyle().getBitmap() != null
                && frag.getMCurrencyImageSticker().getStickerStyle().getBitmap().getWidth() == expected.getWidth()
                && frag.getMCurrencyImageSticker().getStickerStyle().getBitmap().getPixel(expected.getWidth() / 2, expected.getHeight() / 2)
                == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2));
        return frag.getMCurrencyImageSticker();
    }

    @Test
    public void categoriesAndTheirItemsFromTheServer() throws Exception {
        EditFrag frag = openTypography();
        RecyclerView categories = frag.requireView().findViewById(R.id.rvCateTypo);
        // Four categories are listed. Choosing category 1 changes the first item id from 301 to
        // 304, and that category also has three items.
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals(301, (int) frag.getListTypo().get(0).getId());
        AppRun.item(categories, 1).performClick();
        AppRun.await(() -> frag.getListTypo().get(0).getId() == 304);
        assertEquals(3, ((RecyclerView) frag.requireView().findViewById(R.id.rvTypo)).getAdapter().getItemCount());
    }

    @Test
    public void aCategoryWithoutItemsShowsNone() throws Exception {
        EditFrag frag = openTypography();
        // Category 3 has no items; the wait ends once the item list is empty.
        AppRun.item(frag.requireView().findViewById(R.id.rvCateTypo), 3).performClick();
        RecyclerView items = frag.requireView().findViewById(R.id.rvTypo);
        AppRun.await(() -> items.getAdapter().getItemCount() == 0);
    }

    @Test
    public void freeItemBecomesAStickerThatMovesAndDeletes() throws Exception {
        EditFrag frag = openTypography();
        ImageStickerLayout sticker = tapItem(frag, 0, "hello-1-circle.png");
        assertEquals(1, imageStickers(frag).size());
        assertSameImage(served("hello-1-circle.png"), ((android.graphics.drawable.BitmapDrawable) image(sticker).getDrawable()).getBitmap());

        // Another item replaces the image of the same sticker.
        assertSame(sticker, tapItem(frag, 1, "hello-2-square.png"));
        assertEquals(1, imageStickers(frag).size());

        // Another category shows nothing selected; touching the sticker (focus) selects its item again.
        AppRun.item(frag.requireView().findViewById(R.id.rvCateTypo), 1).performClick();
        AppRun.await(() -> frag.getListTypo().get(0).getId() == 304);
        // -1 means no row is selected, since the sticker's item belongs to another category.
        assertEquals(-1, frag.getTypoAdapter().getPositionSelected());

        // Move it by dragging its image.
        int left = sticker.getLeft();
        // Down at (10, 10) then move to (30, 40) shifts x by 20, so the sticker's left edge must
        // grow by exactly 20.
        EditorTest.touch(image(sticker), MotionEvent.ACTION_DOWN, 10, 10);
        EditorTest.touch(image(sticker), MotionEvent.ACTION_MOVE, 30, 40);
        EditorTest.touch(image(sticker), MotionEvent.ACTION_UP, 30, 40);
        assertEquals(left + 20, sticker.getLeft());
        // Touching the sticker brings back its category (index 0, first id 301) with row 1, the
        // last image applied, selected.
        AppRun.await(() -> frag.getListTypo().get(0).getId() == 301 && frag.getTypoAdapter().getPositionSelected() == 1);
        assertEquals(0, frag.getCateTypoAdapter().getPositionSelected());

        // Its close button (top left corner) deletes it.
        for (int i = 0; i < sticker.getChildCount(); i++) {
            View child = sticker.getChildAt(i);
            // The close button is recognised as the ImageView child sitting at the sticker's
            // top-left corner (left 0, top 0).
            if (child instanceof ImageView && child.getLeft() == 0 && child.getTop() == 0) {
                child.performClick();
            }
        }
        AppRun.runFor(600);
        // After the wait the sticker is gone from the canvas, and the item list is still showing.
        assertEquals(0, imageStickers(frag).size());
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.rvTypo).getVisibility());
    }

    @Test
    public void selectedItemRecolouredWithOpacityAndKeptOnLeave() throws Exception {
        EditFrag frag = openTypography();
        ImageStickerLayout sticker = tapItem(frag, 0, "hello-1-circle.png");
        // A second tap on the selected item opens its colours.
        EditorTest.clickRow(frag, R.id.rvTypo, 0);
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.layoutColor).getVisibility());
        // Colour 5 sets a colour filter. Opacity 40 on the seek bar gives alpha 0.4. Colour 0
        // removes the filter, and colour 7 sets one again, leaving a change for the leave dialog.
        EditorTest.clickRow(frag, R.id.rcvChooseColor, 5);
        assertNotNull(image(sticker).getColorFilter());
        EditorTest.drag(frag, R.id.sbColorOpacity, 40);
        assertEquals(0.4f, image(sticker).getAlpha(), 0.001f);
        EditorTest.clickRow(frag, R.id.rcvChooseColor, 0);
        assertNull(image(sticker).getColorFilter());
        EditorTest.clickRow(frag, R.id.rcvChooseColor, 7);

        // Leaving asks whether to keep the change; keeping it returns to the items.
        frag.requireView().findViewById(R.id.btnBackEdit2).performClick();
        AppRun.runFor(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must show the save_typo text, which tells it apart from other confirmations.
        assertEquals(frag.getString(R.string.save_typo), ((TextView) dialog.findViewById(R.id.tvContentAlert)).getText().toString());
        View keep = dialog.findViewById(R.id.btnConfirmAlert);
        EditorTest.touch(keep, MotionEvent.ACTION_DOWN, 1, 1);
        EditorTest.touch(keep, MotionEvent.ACTION_UP, 1, 1);
        AppRun.runFor(600);
        // Keeping the change leaves colour 7's filter on the image, closes the dialog and shows
        // the item list again.
        assertNotNull(image(sticker).getColorFilter());
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.rvTypo).getVisibility());
    }

    @Test
    public void proItemIsNotAddedWhenTheRewardAdFails() throws Exception {
        EditFrag frag = openTypography();
        AppRun.item(frag.requireView().findViewById(R.id.rvCateTypo), 2).performClick();
        AppRun.await(() -> frag.getListTypo().get(0).getId() == 307);
        // is_pro of 1 marks row 2 of category 2 (first id 307) as a pro item.
        assertEquals(1, frag.getListTypo().get(2).is_pro());
        EditorTest.clickRow(frag, R.id.rvTypo, 2);
        // The long wait lets the reward-ad attempt finish. Even then, no sticker may exist and no
        // current sticker may be set.
        AppRun.runFor(8000);
        assertEquals(0, imageStickers(frag).size());
        assertNull(frag.getMCurrencyImageSticker());
    }

    @Test
    public void typographyTutorialShowsOnce() throws Exception {
        // The flag is set to true before opening; opening the menu must show the tutorial and
        // clear the flag to false.
        Hawk.put(AppConst.INSTANCE.getKEY_TUTO_TYPO(), true);
        EditFrag frag = openTypography();
        View tutorial = frag.requireView().findViewById(R.id.viewTutoTypo);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        assertFalse(Hawk.get(AppConst.INSTANCE.getKEY_TUTO_TYPO(), true));
        tutorial.performClick();
        AppRun.runFor(600);
        assertEquals(View.GONE, tutorial.getVisibility());
        // After leaving and reopening the menu, the cleared flag keeps the tutorial hidden.
        EditorTest.back(frag);
        EditorTest.clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.EDIT_TYPO);
        assertEquals(View.GONE, tutorial.getVisibility());
    }
}
