/*
 * Drives the photo editor screen end to end under Robolectric with native graphics. Each test
 * starts the app, hands a background to the shared ImageViewModel, navigates to the editor, then
 * clicks, drags and touches its views as a user would. Static helpers find views, locate menu rows
 * by MenuType, build MotionEvents and give asynchronous work time through AppRun before the
 * assertions check the fragment's bitmap, the canvas children and the text sticker's style. setUp
 * writes preferences through Hawk and resets static flags, because static fields outlive one test
 * in the same JVM. Order matters inside tests: a text is focused before its menu is used, and each
 * click is followed by a pause so posted work finishes.
 */
package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.drawview.CanvasLayout;
import com.ralretia.textonphoto.drawview.TextStickerLayout;
import com.ralretia.textonphoto.drawview.TextStyle;
import com.ralretia.textonphoto.fragment.new_code.editimage.EditFrag;
import com.ralretia.textonphoto.model.EditBackground;
import com.ralretia.textonphoto.model.new_model.MenuObj;
import com.ralretia.textonphoto.model.new_model.MenuType;
import com.ralretia.textonphoto.utils.AppConst;
import com.ralretia.textonphoto.viewmodel.ImageViewModel;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;


/** The photo editor: opened on a chosen background, texts added, edited and styled, the photo cropped and turned. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    static final String ASSET_BACKGROUND = "file:///android_asset/backgroundoff/bg_off_1.png";

    @Before
    public void setUp() {
        // Hawk is initialised on the application context before any put, since every later Hawk
        // call in setUp and in the tests depends on it.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("useQuote", true);
        // The four tutorial keys are stored as false so no tutorial layer covers the editor; the
        // two tutorial tests set their keys back to true before opening the editor.
        for (String key : new String[]{AppConst.INSTANCE.getKEY_TUTO_ADD_TEXT(), AppConst.INSTANCE.getKEY_TUTO_CLICK_FONT(),
                AppConst.INSTANCE.getKEY_TUTO_TYPO(), AppConst.INSTANCE.getKEY_TUTO_EDIT_TYPO()}) {
            Hawk.put(key, false);
        }
        // Removes whatever is stored under this key, so a value saved by an earlier test is not
        // read by the next one.
        Hawk.delete("getTextborder");
        // These static fields keep their values across tests in one JVM, so both are reset here.
        AppConstant.removeAds = false;
        AppConstant.fromWhatNew = false;
        // Every test runs against the content stand-in, so the first HTTPS connection of the JVM
        // already trusts it.
        AppRun.useContentServer();
    }

    @After
    public void tearDown() {
        // Pairs with the server started in setUp; the server-down test stops it earlier, before
        // the editor opens.
        AppRun.stopContentServer();
    }

    /** The border images shown inside the text's frame. */
    static List<android.widget.ImageView> borderViews(TextStickerLayout sticker) {
        // The border images are siblings of the text field, so the search runs over the text
        // field's parent and keeps only ImageView children, in child order.
        android.view.ViewGroup content = (android.view.ViewGroup) sticker.editTextContent.getParent();
        List<android.widget.ImageView> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof android.widget.ImageView) {
                views.add((android.widget.ImageView) content.getChildAt(i));
            }
        }
        return views;
    }

    static Bitmap shown(android.widget.ImageView view) {
        // The cast only holds while the view shows a BitmapDrawable; the line-border wait checks
        // instanceof before calling this, because a cleared border holds a ColorDrawable.
        return ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Starts the app to home, chooses the background as the background screens do and opens the editor. */
    static EditFrag open(EditBackground background) throws Exception {
        // The activity starts without an intent and gets time to reach home before the editor is
        // opened.
        MainActivity activity = AppRun.start(null);
        AppRun.runFor(3000);
        ImageViewModel images = new ViewModelProvider(activity).get(ImageViewModel.class);
        // The background and the update flag are set on the activity-scoped view model before
        // navigating, so the editor finds them when it opens.
        images.setLinkImage(background);
        images.setImageUpdate(true);
        AppRun.nav(activity).navigate(R.id.editFrag);
        AppRun.runFor(3000);
        assertEquals("editFrag", AppRun.destination(activity));
        // The activity's primary navigation fragment is the nav host; the host's own primary
        // navigation fragment is the screen currently shown, here the editor.
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return (EditFrag) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static CanvasLayout canvas(EditFrag frag) {
        return frag.requireView().findViewById(R.id.canvasLayoutEdit);
    }

    /** Taps the row of the given menu entry in the given list. */
    static void clickMenu(EditFrag frag, int list, List<MenuObj> items, MenuType type) throws Exception {
        // Stays -1 when no entry has the given type; if several match, the last one wins because
        // the loop does not stop early.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == type) {
                position = i;
            }
        }
        clickRow(frag, list, position);
    }

    static void clickRow(EditFrag frag, int list, int position) throws Exception {
        RecyclerView rv = frag.requireView().findViewById(list);
        // Fails early when the list is hidden, for example when a focused text has replaced the
        // main menu.
        assertEquals(View.VISIBLE, rv.getVisibility());
        AppRun.item(rv, position).performClick();
        AppRun.runFor(600);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and meta state is 0. Coordinates are local to the
        // view that receives the event, and because no offset is applied, the raw position equals
        // the given x and y.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the MotionEvent pool once dispatched, so it must not be used
        // after this line.
        event.recycle();
    }

    /** Taps the text so that it takes focus and the text menu opens. */
    static TextStickerLayout focusText(EditFrag frag) throws Exception {
        TextStickerLayout sticker = frag.getMCurrencyTextSticker();
        // A down and an up at (5, 5) inside the text field make a tap without movement.
        touch(sticker.editTextContent, MotionEvent.ACTION_DOWN, 5, 5);
        touch(sticker.editTextContent, MotionEvent.ACTION_UP, 5, 5);
        AppRun.runFor(600);
        return sticker;
    }

    /** Opens a text-menu panel for the focused text. */
    static TextStickerLayout openTextMenu(EditFrag frag, MenuType type) throws Exception {
        TextStickerLayout sticker = focusText(frag);
        clickMenu(frag, R.id.rcvMenuEditText, frag.getListMenuEditText(), type);
        return sticker;
    }

    /** Drags a seek bar to the value as a user would: the fragment is told of the touch around the change. */
    static void drag(EditFrag frag, int id, int progress) throws Exception {
        SeekBar bar = frag.requireView().findViewById(id);
        // Calling setProgress from code reports the change with fromUser false and sends no
        // tracking callbacks, so the helper calls the fragment's start and stop tracking methods
        // itself, around the change.
        frag.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        frag.onStopTrackingTouch(bar);
        AppRun.runFor(300);
    }


    /** Colours equal up to the gradient's dithering. */
    static void assertNear(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Each of red, green and blue may differ by at most 3, and alpha must match exactly. For
        // example, 0xFFFF0000 and 0xFFFD0102 pass, but 0xFEFF0000 fails.
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) <= 3
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 3
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 3
                && Color.alpha(expected) == Color.alpha(actual));
    }

    /** Touches the middle of a colour bar, where it shows pure green. */
    static void pickGreen(EditFrag frag, int id) throws Exception {
        View bar = frag.requireView().findViewById(id);
        // A width of 0 means the bar has not been laid out yet, and the touch would land at (0, 0)
        // instead of the middle.
        assertTrue(bar.getWidth() > 0);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f);
        AppRun.runFor(300);
    }

    /** The editor's current text, once its words show at a size (measured and laid out on the canvas). */
    static TextStickerLayout shownText(EditFrag frag) throws Exception {
        // Polls until the text exists, is shown and has a non-zero size, because layout finishes
        // after the editor opens.
        AppRun.await(() -> frag.getMCurrencyTextSticker() != null && frag.getMCurrencyTextSticker().editTextContent.isShown()
                && frag.getMCurrencyTextSticker().editTextContent.getWidth() > 0
                && frag.getMCurrencyTextSticker().editTextContent.getHeight() > 0);
        return frag.getMCurrencyTextSticker();
    }

    static void back(EditFrag frag) throws Exception {
        frag.requireView().findViewById(R.id.btnBackEdit2).performClick();
        AppRun.runFor(1000);
    }

    @Test
    public void opensOnTheChosenImageWithTheFirstText() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        Bitmap bitmap = frag.getBitmap();
        assertNotNull(bitmap);
        // A picture background is scaled to the fragment's width; its height is not asserted.
        assertEquals(frag.getWidth(), bitmap.getWidth());
        Bitmap asset = BitmapFactory.decodeStream(frag.requireContext().getAssets().open("backgroundoff/bg_off_1.png"));
        // Only the top-left pixel is compared, with assertNear's tolerance, against the same asset
        // decoded directly.
        assertNear(asset.getPixel(0, 0), bitmap.getPixel(0, 0));
        // The only canvas child is the starting text.
        assertEquals(1, canvas(frag).getChildCount());
        assertEquals(frag.getString(R.string.text_start_text), shownText(frag).getTextContent());
    }

    @Test
    public void opensOnATwoColourGradient() throws Exception {
        EditFrag frag = open(new EditBackground(Color.RED, Color.BLUE));
        Bitmap bitmap = frag.getBitmap();
        assertEquals(frag.getWidth(), bitmap.getWidth());
        // A gradient background is the fragment's width wide and 200 pixels taller than that
        // width.
        assertEquals(frag.getWidth() + 200, bitmap.getHeight());
        // The first colour is at the top row and the second at the bottom row, so the gradient
        // runs from top to bottom.
        assertNear(Color.RED, bitmap.getPixel(0, 0));
        assertNear(Color.BLUE, bitmap.getPixel(0, bitmap.getHeight() - 1));
        assertEquals(frag.getString(R.string.text_start_text), frag.getMCurrencyTextSticker().getTextContent());
    }

    @Test
    public void addsEditsMovesAndDeletesTexts() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        View addPanel = frag.requireView().findViewById(R.id.clAddText);
        EditText input = frag.requireView().findViewById(R.id.edtAddText);

        // Cancel adds nothing.
        clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.EDIT_TEXT);
        assertEquals(View.VISIBLE, addPanel.getVisibility());
        input.setText("Cancelled");
        frag.requireView().findViewById(R.id.btnCloseAddText).performClick();
        AppRun.runFor(600);
        assertEquals(1, canvas(frag).getChildCount());

        // New text.
        focusText(frag);
        frag.requireView().findViewById(R.id.btnBackEdit2).performClick();
        AppRun.runFor(600);
        clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.EDIT_TEXT);
        input.setText("Hello there");
        frag.requireView().findViewById(R.id.btnDoneAddText).performClick();
        AppRun.runFor(600);
        // Done with new text adds a second canvas child and makes it the current sticker.
        assertEquals(2, canvas(frag).getChildCount());
        TextStickerLayout sticker = frag.getMCurrencyTextSticker();
        assertEquals("Hello there", sticker.getTextContent());
        assertEquals(View.GONE, addPanel.getVisibility());

        // Edit through the sticker's edit button.
        sticker.btnEdit.performClick();
        AppRun.runFor(600);
        // The edit panel opens filled with the sticker's current words, and Done changes that
        // sticker in place without adding a child.
        assertEquals("Hello there", input.getText().toString());
        input.setText("Changed");
        frag.requireView().findViewById(R.id.btnDoneAddText).performClick();
        AppRun.runFor(600);
        assertEquals("Changed", sticker.getTextContent());
        assertEquals(2, canvas(frag).getChildCount());

        // Move by dragging the text.
        focusText(frag);
        int left = sticker.getLeft();
        int top = sticker.getTop();
        // Down at (10, 10), then a move to (40, 30), is a drag of 30 across and 20 down, so the
        // sticker's left and top grow by exactly those amounts.
        touch(sticker.editTextContent, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker.editTextContent, MotionEvent.ACTION_MOVE, 40, 30);
        touch(sticker.editTextContent, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(left + 30, sticker.getLeft());
        assertEquals(top + 20, sticker.getTop());

        // Scale and rotate with the corner button.
        int width = sticker.getWidth();
        // The corner button is touched at its screen position because the event's raw position
        // equals the given point; a drag of 60 across and 80 down must both enlarge and turn the
        // sticker.
        int[] at = new int[2];
        sticker.btnScaleAndMove.getLocationOnScreen(at);
        touch(sticker.btnScaleAndMove, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(sticker.btnScaleAndMove, MotionEvent.ACTION_MOVE, at[0] + 60, at[1] + 80);
        touch(sticker.btnScaleAndMove, MotionEvent.ACTION_UP, at[0] + 60, at[1] + 80);
        assertTrue(sticker.getWidth() > width);
        assertNotEquals(0f, sticker.getRotation(), 0.01f);

        // A tap on the background unfocuses.
        assertTrue(sticker.getisFocus());
        // A click on the editor's root layout removes focus from the text.
        frag.requireView().findViewById(R.id.layoutEditFrag).performClick();
        AppRun.runFor(600);
        assertFalse(sticker.getisFocus());

        // Delete.
        focusText(frag);
        sticker.btnDelete.performClick();
        AppRun.runFor(600);
        // Deleting the only added text leaves just the starting text, and the main menu shows
        // again.
        assertEquals(1, canvas(frag).getChildCount());
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.rcvMenuEditMain).getVisibility());
    }

    @Test
    public void textColourAndOpacity() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        TextStickerLayout sticker = openTextMenu(frag, MenuType.TEXT_COLOR);
        // Rows of the colour list line up with AppConst's colour list, so row 5 gives that list's
        // entry 5.
        clickRow(frag, R.id.rcvChooseColor, 5);
        assertEquals(Color.parseColor(AppConst.INSTANCE.getListAllColor().get(5)), sticker.editTextContent.getCurrentTextColor());
        drag(frag, R.id.sbColorOpacity, 40);
        // A bar value of 40 gives an alpha of 0.4 on both the text field and the stored style.
        assertEquals(0.4f, sticker.editTextContent.getAlpha(), 0.001f);
        assertEquals(0.4f, sticker.getTextStyle().getOpacity(), 0.001f);
        // The style kept through a parcel (an intent or saved state) keeps its opacity.
        Parcel parcel = Parcel.obtain();
        sticker.getTextStyle().writeToParcel(parcel, 0);
        // The read position is rewound to the start before reading back what writeToParcel wrote.
        parcel.setDataPosition(0);
        assertEquals(0.4f, TextStyle.CREATOR.createFromParcel(parcel).getOpacity(), 0.001f);
        parcel.recycle();
    }

    @Test
    public void textStyles() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        TextStickerLayout sticker = openTextMenu(frag, MenuType.TEXT_STYLE);
        List<MenuObj> styles = frag.getListMenuTextStyle();
        // Bold and then italic combine into BOLD_ITALIC instead of italic replacing bold.
        clickMenu(frag, R.id.rcvMenuTextStyle, styles, MenuType.TYPO_BOLD);
        clickMenu(frag, R.id.rcvMenuTextStyle, styles, MenuType.TYPO_ITALIC);
        assertEquals(Typeface.BOLD_ITALIC, sticker.editTextContent.getTypeface().getStyle());
        clickMenu(frag, R.id.rcvMenuTextStyle, styles, MenuType.TYPO_UNDERLINE);
        assertTrue(sticker.editTextContent.isUnderline());
        // Regular clears bold, italic and underline together, both on the view and in the stored
        // style.
        clickMenu(frag, R.id.rcvMenuTextStyle, styles, MenuType.TYPO_REGULAR);
        assertEquals(Typeface.NORMAL, sticker.editTextContent.getTypeface().getStyle());
        assertFalse(sticker.editTextContent.isUnderline());
        assertFalse(sticker.getTextStyle().isBold());
    }

    @Test
    public void textAlignment() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        TextStickerLayout sticker = openTextMenu(frag, MenuType.TEXT_ALIGNMENT);
        List<MenuObj> aligns = frag.getListMenuTextAlign();
        clickMenu(frag, R.id.rcvMenuTextAlign, aligns, MenuType.ALGIN_LEFT);
        // The mask keeps only the horizontal part of the gravity, including the relative flag, so
        // START and END are compared without the vertical bits.
        assertEquals(android.view.Gravity.START, sticker.editTextContent.getGravity() & android.view.Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        clickMenu(frag, R.id.rcvMenuTextAlign, aligns, MenuType.ALGIN_RIGHT);
        assertEquals(android.view.Gravity.END, sticker.editTextContent.getGravity() & android.view.Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        clickMenu(frag, R.id.rcvMenuTextAlign, aligns, MenuType.ALGIN_CENTER);
        // Center is compared against the whole gravity value, so both the horizontal and the
        // vertical part must be centered.
        assertEquals(android.view.Gravity.CENTER, sticker.editTextContent.getGravity());
    }

    @Test
    public void textShadow() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        TextStickerLayout sticker = openTextMenu(frag, MenuType.TEXT_SHADOW);
        pickGreen(frag, R.id.sbPickColorShadow);
        drag(frag, R.id.sbShadowSoftneft, 20);
        drag(frag, R.id.sbShadowX, 30);
        drag(frag, R.id.sbShadowY, 10);
        drag(frag, R.id.sbShadowOpacity, 50);
        com.ralretia.textonphoto.drawview.ShadowText shadow = sticker.getTextStyle().getShadowText();
        // The expected alpha 127 equals 255 * 50 / 100 in integer arithmetic, with the opacity bar
        // at 50.
        assertEquals(Color.argb(127, 0, 255, 0), shadow.getShadowColor());
        assertEquals(20f, shadow.getRadius(), 0.01f);
        // Both expected offsets equal the bar value minus 20: 30 gives 10 and 10 gives -10.
        assertEquals(10f, shadow.getDowX(), 0.01f);
        assertEquals(-10f, shadow.getDowY(), 0.01f);
        assertEquals(50, sticker.getTextStyle().getShadowTextOpacity());
    }

    @Test
    public void textStroke() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        TextStickerLayout sticker = openTextMenu(frag, MenuType.TEXT_STROKE);
        // The panel starts a first stroke black, size 5.
        assertEquals(Color.BLACK, sticker.getTextStyle().getStrokeColor() | 0xFF000000);
        assertEquals(5f, sticker.getTextStyle().getStrokeWidth(), 0.01f);
        pickGreen(frag, R.id.sbPickColorStroke);
        drag(frag, R.id.sbStrokeSize, 8);
        drag(frag, R.id.sbStrokeOpacity, 40);
        // The expected alpha 102 equals 255 * 40 / 100 in integer arithmetic, with the stroke
        // opacity bar at 40.
        assertEquals(Color.argb(102, 0, 255, 0), sticker.getTextStyle().getStrokeColor());
        assertEquals(8f, sticker.getTextStyle().getStrokeWidth(), 0.01f);
    }

    @Test
    public void cropAppliedOnBack() throws Exception {
        EditFrag frag = open(new EditBackground(Color.RED, Color.BLUE));
        int width = frag.getBitmap().getWidth();
        List<MenuObj> crops = frag.getListMenuCrop();
        clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.EDIT_CROP);
        clickMenu(frag, R.id.rvCrop, crops, MenuType.CROP_32);
        back(frag);
        // The cut is made on another thread.
        AppRun.await(() -> frag.getBitmap().getHeight() < width);
        assertEquals(width, frag.getBitmap().getWidth());
        // The 3:2 crop keeps the full width and a height of two thirds of it; the delta of 1
        // allows for rounding.
        assertEquals(width * 2 / 3, frag.getBitmap().getHeight(), 1);
        clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.EDIT_CROP);
        clickMenu(frag, R.id.rvCrop, crops, MenuType.CROP_11);
        back(frag);
        AppRun.await(() -> frag.getBitmap().getWidth() < width);
        // The square crop is taken from the already cropped 3:2 bitmap, so its side is that
        // bitmap's shorter side, two thirds of the original width.
        assertEquals(width * 2 / 3, frag.getBitmap().getWidth(), 1);
        assertEquals(frag.getBitmap().getWidth(), frag.getBitmap().getHeight());
        assertEquals(View.VISIBLE, canvas(frag).getVisibility());
    }

    @Test
    public void transformRotatesFlipsAndResets() throws Exception {
        EditFrag frag = open(new EditBackground(Color.RED, Color.BLUE));
        Bitmap original = frag.getBitmap();
        List<MenuObj> items = frag.getListMenuTransform();
        clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.EDIT_TRANSFORM);
        clickMenu(frag, R.id.rvTransform, items, MenuType.TRANSFORM_LEFT);
        // A quarter turn swaps width and height, so the new width is the old height.
        assertEquals(original.getHeight(), frag.getBitmap().getWidth());
        // Red starts on the top row. Turning left moves the top edge to the left side, so the
        // bottom-left pixel is red.
        assertNear(Color.RED, frag.getBitmap().getPixel(0, frag.getBitmap().getHeight() - 1));
        clickMenu(frag, R.id.rvTransform, items, MenuType.TRANSFORM_RIGHT);
        clickMenu(frag, R.id.rvTransform, items, MenuType.TRANSFORM_RIGHT);
        // After one left and two right turns the net result is one right turn from the start,
        // which moves the top edge to the right side, so the top-right pixel is red.
        assertNear(Color.RED, frag.getBitmap().getPixel(frag.getBitmap().getWidth() - 1, 0));
        clickMenu(frag, R.id.rvTransform, items, MenuType.TRANSFORM_FLIP);
        // The flip is shown as a negative horizontal scale on the crop view instead of a change to
        // the bitmap.
        assertEquals(-1f, frag.requireView().findViewById(R.id.cropImageView).getScaleX(), 0.001f);
        clickMenu(frag, R.id.rvTransform, items, MenuType.TRANSFORM_RESET);
        // Reset brings back the bitmap's original width after the turns.
        assertEquals(original.getWidth(), frag.getBitmap().getWidth());
        back(frag);
        assertEquals(View.VISIBLE, canvas(frag).getVisibility());
    }

    @Test
    public void textBordersFromTheServer() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        TextStickerLayout sticker = openTextMenu(frag, MenuType.TEXT_BORDER);
        RecyclerView list = frag.requireView().findViewById(R.id.rvTextBoder);
        // Row 0 clears; then the box borders, newest id first.
        assertEquals(4, list.getAdapter().getItemCount());

        clickRow(frag, R.id.rvTextBoder, 1);
        // The border image is filled after a download, so the test waits for a single border view
        // that has a drawable.
        AppRun.await(() -> borderViews(sticker).size() == 1 && borderViews(sticker).get(0).getDrawable() != null);
        List<android.widget.ImageView> borders = borderViews(sticker);
        assertEquals("13", frag.getTextBoderName());
        assertEquals(1, sticker.getTextStyle().getPositionTextBorder());
        assertEquals(300, shown(borders.get(0)).getWidth());
        assertEquals(200, shown(borders.get(0)).getHeight());

        // Border colour and opacity.
        AppRun.item(list, 1).findViewById(R.id.viewChoose).performClick();
        AppRun.runFor(600);
        clickRow(frag, R.id.rcvChooseColor, 5);
        assertEquals(Color.parseColor(AppConst.INSTANCE.getListAllColor().get(5)), sticker.getTextStyle().getClorBorder());
        // The border colour is applied to the image through a colour filter, not by changing the
        // bitmap.
        assertNotNull(borders.get(0).getColorFilter());
        drag(frag, R.id.sbColorOpacity, 40);
        assertEquals(0.4f, borders.get(0).getAlpha(), 0.001f);
        // Back returns to the border list.
        back(frag);
        assertEquals(View.VISIBLE, list.getVisibility());

        // Line borders: one line above and one below the text.
        frag.requireView().findViewById(R.id.btnTextLine).performClick();
        AppRun.runFor(600);
        assertEquals(4, list.getAdapter().getItemCount());
        clickRow(frag, R.id.rvTextBoder, 1);
        // Waits for both line images (downloaded) to show.
        AppRun.await(() -> {
            // Counts border views that show a bitmap 40 pixels high, and waits until exactly two
            // do and the line position is 1.
            int shownLines = 0;
            for (android.widget.ImageView view : borderViews(sticker)) {
                if (view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && shown(view).getHeight() == 40) {
                    shownLines++;
                }
            }
            return sticker.getTextStyle().getPositionTextLine() == 1 && shownLines == 2;
        });
        // Choosing a line border sets the box border position to -1.
        assertEquals(-1, sticker.getTextStyle().getPositionTextBorder());

        // Row 0 clears.
        clickRow(frag, R.id.rvTextBoder, 0);
        // After a clear, every border view holds a ColorDrawable instead of a downloaded bitmap.
        for (android.widget.ImageView view : borderViews(sticker)) {
            assertTrue(view.getDrawable() instanceof android.graphics.drawable.ColorDrawable);
        }
    }

    @Test
    public void textBordersShowNoInternetWithTheServerDown() throws Exception {
        // The server is stopped before the editor opens, so the border request made while opening
        // fails.
        AppRun.stopContentServer();
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        RecyclerView list = frag.requireView().findViewById(R.id.rvTextBoder);
        // The failed request leaves only the blank "no border" row.
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        openTextMenu(frag, MenuType.TEXT_BORDER);
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.tvNointernet).getVisibility());
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.ivNoWifi).getVisibility());
    }

    @Test
    public void changesTheBackgroundThroughTheBackgroundScreens() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        MainActivity activity = (MainActivity) frag.requireActivity();
        clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.EDIT_BACKGROUND);
        assertEquals("allImagesFragment", AppRun.destination(activity));
        // The background screen hands the new choice back as it does when the editor asked for it.
        ImageViewModel images = new ViewModelProvider(activity).get(ImageViewModel.class);
        // The background screen was reached from the editor, so the view model's change flag is
        // already true here.
        assertTrue(images.getImageChanger().getValue());
        images.setLinkImage(new EditBackground(Color.GREEN, Color.GREEN));
        images.setImageUpdate(true);
        // Popping back to the editor with the new choice in the view model makes the editor
        // rebuild its bitmap from it.
        AppRun.nav(activity).popBackStack();
        AppRun.runFor(2000);
        assertEquals("editFrag", AppRun.destination(activity));
        // The new gradient follows the same size rule as a gradient background chosen at open: the
        // width plus 200 in height.
        assertEquals(frag.getWidth() + 200, frag.getBitmap().getHeight());
        assertNear(Color.GREEN, frag.getBitmap().getPixel(0, 0));
        // After the background changes, the canvas still holds a single child.
        assertEquals(1, canvas(frag).getChildCount());
    }

    @Test
    public void previewThenLeaveAfterConfirming() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        MainActivity activity = (MainActivity) frag.requireActivity();
        // The preview panel opens with an image drawn into it, and closing it brings back the main
        // menu.
        frag.requireView().findViewById(R.id.btnPreviewEdit).performClick();
        AppRun.runFor(600);
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.rlPreViewEdit).getVisibility());
        assertNotNull(((android.widget.ImageView) frag.requireView().findViewById(R.id.imgPreViewEdit)).getDrawable());
        frag.requireView().findViewById(R.id.btnClosePreviewEdit).performClick();
        AppRun.runFor(600);
        assertEquals(View.GONE, frag.requireView().findViewById(R.id.rlPreViewEdit).getVisibility());
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.rcvMenuEditMain).getVisibility());

        // The main back button only shows a confirmation dialog; the editor stays the current
        // destination until it is confirmed.
        frag.requireView().findViewById(R.id.btnBackEdit).performClick();
        AppRun.runFor(600);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("editFrag", AppRun.destination(activity));
        View leave = confirm.findViewById(R.id.btnConfirmDialog);
        // The dialog's confirm view gets a down and up touch pair, after which navigation lands on
        // home.
        touch(leave, MotionEvent.ACTION_DOWN, 1, 1);
        touch(leave, MotionEvent.ACTION_UP, 1, 1);
        AppRun.runFor(1000);
        assertEquals("homeNewFragment", AppRun.destination(activity));
    }

    @Test
    public void addTextTutorialShowsOnceAndOpensTheTextEditor() throws Exception {
        // Setting the key to true before opening makes the add-text tutorial show; once shown, the
        // key reads false.
        Hawk.put(AppConst.INSTANCE.getKEY_TUTO_ADD_TEXT(), true);
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        assertFalse(Hawk.get(AppConst.INSTANCE.getKEY_TUTO_ADD_TEXT(), true));
        android.view.ViewGroup decor = (android.view.ViewGroup) frag.requireActivity().getWindow().getDecorView();
        // The tutorial layer is the decor view's last child; tapping it opens the add-text panel
        // and removes the layer.
        View layer = decor.getChildAt(decor.getChildCount() - 1);
        touch(layer, MotionEvent.ACTION_DOWN, 1, 1);
        touch(layer, MotionEvent.ACTION_UP, 1, 1);
        AppRun.runFor(600);
        assertEquals(MenuType.EDIT_UPDATE_TEXT, frag.getMenuType());
        assertEquals(View.VISIBLE, frag.requireView().findViewById(R.id.clAddText).getVisibility());
        assertEquals(-1, decor.indexOfChild(layer));
    }

    @Test
    public void scaleMoveAndFontTutorialsFollowOnceAfterAddingText() throws Exception {
        Hawk.put(AppConst.INSTANCE.getKEY_TUTO_ADD_TEXT(), true);
        Hawk.put(AppConst.INSTANCE.getKEY_TUTO_CLICK_FONT(), true);
        // A second flag is set alongside the two tutorial keys before the editor opens.
        com.ralretia.textonphoto.fragment.new_code.editimage.EditFragTutorialKt.setShowNew1(true);
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        android.view.ViewGroup decor = (android.view.ViewGroup) frag.requireActivity().getWindow().getDecorView();
        // bare is the index of the add-text tutorial layer, and the later layers in the chain take
        // the same index once it is gone.
        int bare = decor.getChildCount() - 1;
        // The add-text tutorial opens the text editor; closing it with Done starts the chain.
        touch(decor.getChildAt(bare), MotionEvent.ACTION_DOWN, 1, 1);
        touch(decor.getChildAt(bare), MotionEvent.ACTION_UP, 1, 1);
        AppRun.runFor(600);
        frag.requireView().findViewById(R.id.btnDoneAddText).performClick();
        // For each of the four tutorials in order, the test waits 1100 ms, expects one extra decor
        // child at index bare that shows the tutorial's text, taps it and expects it to be
        // removed.
        for (int text : new int[]{R.string.pin_to_resize, R.string.hold_rotate, R.string.hold_and_move, R.string.select_font_button}) {
            AppRun.runFor(1100);
            assertEquals(bare + 1, decor.getChildCount());
            android.view.ViewGroup layer = (android.view.ViewGroup) decor.getChildAt(bare);
            assertEquals(frag.getString(text), ((com.ralretia.textonphoto.utils.ViewTutorial) layer.getChildAt(0)).getText());
            touch(layer, MotionEvent.ACTION_DOWN, 1, 1);
            touch(layer, MotionEvent.ACTION_UP, 1, 1);
            assertEquals(-1, decor.indexOfChild(layer));
        }
        AppRun.runFor(600);
        // The chain ends on the font menu and stores the click-font key as false.
        assertEquals(MenuType.TEXT_FONT, frag.getMenuType());
        assertFalse(Hawk.get(AppConst.INSTANCE.getKEY_TUTO_CLICK_FONT(), true));
        // Shown once: editing the text again and focusing it shows no tutorial.
        frag.getMCurrencyTextSticker().btnEdit.performClick();
        AppRun.runFor(600);
        frag.requireView().findViewById(R.id.btnDoneAddText).performClick();
        AppRun.runFor(1100);
        focusText(frag);
        AppRun.runFor(1100);
        assertEquals(bare, decor.getChildCount() - 1);
    }

    @Test
    public void removeAdsAndInstagramEntries() throws Exception {
        EditFrag frag = open(new EditBackground(ASSET_BACKGROUND));
        MainActivity activity = (MainActivity) frag.requireActivity();
        clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.INSTARGRAM);
        // Robolectric records the started intent instead of launching another app, so its action
        // and target package can be checked.
        android.content.Intent instagram = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, instagram.getAction());
        assertEquals("com.instagram.android", instagram.getPackage());
        clickMenu(frag, R.id.rcvMenuEditMain, frag.getListMenuEditMain(), MenuType.REMOVE_ADS);
        assertEquals("removeAdsFragment", AppRun.destination(activity));
        assertEquals(9, AppConstant.CHECK_IAP_FROM);
    }
}
