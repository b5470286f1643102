package com.ralretia.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.drawview.TextStickerLayout;
import com.ralretia.textonphoto.fragment.new_code.MoreFontFragment;
import com.ralretia.textonphoto.fragment.new_code.editimage.EditFrag;
import com.ralretia.textonphoto.model.EditBackground;
import com.ralretia.textonphoto.model.new_model.FontFamily;
import com.ralretia.textonphoto.model.new_model.FontObj;
import com.ralretia.textonphoto.model.new_model.FontStyle;
import com.ralretia.textonphoto.model.new_model.MenuType;
import com.ralretia.textonphoto.sticker.db.AppDatabase;
import com.ralretia.textonphoto.sticker.db.FontDao;
import com.ralretia.textonphoto.utils.AppConst;
import com.ralretia.textonphoto.utils.AppUtil;
import com.ralretia.textonphoto.writeonphotos.phototexteditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import contentserver.ContentServer;

/** Fonts: the editor's default fonts, the font store, pro fonts and the fonts switched on for the editor. */
@RunWith(RobolectricTestRunner.class)
public class FontTest {
    private SSLSocketFactory previousFactory;

    @Before
    public void setUp() throws Exception {
        AppRun.useContentServer();
        // The downloads trust the stand-in server's certificate even when the JVM's default SSL
        // context was made earlier, in another test class's sandbox.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ContentServer.trustStore())) {
            trust.load(in, ContentServer.STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trust);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trustManagers.getTrustManagers(), null);
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        AppConstant.removeAds = false;
        AppConstant.fromWhatNew = false;
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("useQuote", true);
        for (String key : new String[]{AppConst.INSTANCE.getKEY_TUTO_ADD_TEXT(), AppConst.INSTANCE.getKEY_TUTO_CLICK_FONT(),
                AppConst.INSTANCE.getKEY_TUTO_TYPO(), AppConst.INSTANCE.getKEY_TUTO_EDIT_TYPO(),
                AppConst.INSTANCE.getKEY_TUTO_MORE_FONT(), AppConst.INSTANCE.getKEY_TUTO_MORE_FONT_MAIN()}) {
            Hawk.put(key, false);
        }
        AppRun.online();
    }

    @After
    public void tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        AppRun.stopContentServer();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** Runs the main looper, with real time for the server's answers and the downloads, until the condition holds. */
    /** The asset path or file name the sticker's typeface was made from. */
    private static String fontOf(TextStickerLayout sticker) {
        ShadowLegacyTypeface font = Shadow.extract(sticker.getTextStyle().getFont().getFont());
        return font.getFontDescription().getFamilyName();
    }

    private static File fontDir() {
        return RuntimeEnvironment.getApplication().getDir("resourceDir", Context.MODE_PRIVATE);
    }

    private static void click(RecyclerView list, int position) throws Exception {
        AppRun.item(list, position).performClick();
        AppRun.runFor(300);
    }

    /** Job 1: the asset fonts and the server's default fonts of the device's family; a missing file downloads, then applies. */
    @Test
    public void defaultFontsDownloadThenApply() throws Exception {
        EditFrag frag = EditorTest.open(new EditBackground(EditorTest.ASSET_BACKGROUND));
        TextStickerLayout sticker = EditorTest.openTextMenu(frag, MenuType.TEXT_FONT);
        RecyclerView fonts = frag.requireView().findViewById(R.id.rcvDefaultFont);
        AppRun.await(() -> fonts.getAdapter().getItemCount() == 5);
        File file = new File(fontDir(), AppUtil.INSTANCE.getPathFont(frag.getListDefaultFont().get(3).getIcon()));
        File other = new File(fontDir(), AppUtil.INSTANCE.getPathFont(frag.getListDefaultFont().get(4).getIcon()));
        AppRun.await(() -> file.exists() && other.exists());
        List<String> names = new ArrayList<>();
        for (FontObj font : frag.getListDefaultFont()) {
            names.add(font.getName());
        }
        // Category 44 of family "basic latin" only (the device speaks English).
        assertEquals(Arrays.asList("Normal", "Sans Mono", "Serif Italic", "DejaVu Sans Mono Bold", "DejaVu Serif Condensed"), names);

        // A tap while the file is missing only asks to wait.
        assertTrue(file.delete());
        click(fonts, 3);
        assertEquals(frag.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        assertEquals("fonts/default.ttf", fontOf(sticker));

        click(fonts, 0);
        assertEquals("fonts/SVN-Segoe Print.ttf", fontOf(sticker));
        // The list is bound again: the missing file downloads, and then the font applies.
        AppRun.await(file::exists);
        AppRun.runFor(300);
        click(fonts, 3);
        assertEquals(file.getName(), fontOf(sticker));
        assertEquals(3, sticker.getTextStyle().getTextFontDefaultPostion());
    }

    private static Fragment current(EditFrag frag) {
        return frag.requireActivity().getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static FontDao fontDao() {
        return AppDatabase.getIntance(RuntimeEnvironment.getApplication()).fontDao();
    }

    /** From the editor's font menu to the store, once the store shows its list. */
    private static MoreFontFragment openStore(EditFrag frag) throws Exception {
        frag.requireView().findViewById(R.id.btnMoreFont).performClick();
        AppRun.runFor(2500);
        assertEquals("moreFontFragment", AppRun.destination(frag.requireActivity()));
        return (MoreFontFragment) current(frag);
    }

    private static void back(MoreFontFragment store) throws Exception {
        store.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        AppRun.runFor(1000);
    }

    private static List<String> shown(MoreFontFragment store) {
        List<String> names = new ArrayList<>();
        for (FontObj font : store.listFont) {
            names.add(font.getName());
        }
        return names;
    }

    /** Waits until the store lists these fonts, and only these. */
    private static void awaitShown(MoreFontFragment store, String... names) throws Exception {
        AppRun.await(() -> shown(store).equals(Arrays.asList(names)));
    }

    /** The store row of the named font, once its file is there and its preview shows. */
    private static View row(MoreFontFragment store, String name) throws Exception {
        RecyclerView list = store.requireView().findViewById(R.id.rcvFont);
        AppRun.await(() -> shown(store).contains(name));
        int position = shown(store).indexOf(name);
        FontObj font = store.listFont.get(position);
        AppRun.await(() -> new File(fontDir(), AppUtil.INSTANCE.getPathFont(font.getIcon())).exists());
        AppRun.runFor(300);
        View row = AppRun.item(list, position);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvPreviewFont).getVisibility());
        return row;
    }

    /** Opens the family panel and taps the family at the position. */
    private static void chooseFamily(MoreFontFragment store, int position) throws Exception {
        store.requireView().findViewById(R.id.btnFontFamily).performClick();
        AppRun.runFor(600);
        click(store.requireView().findViewById(R.id.rcvFontFamily), position);
    }

    /** Turns a row's switch as a finger does (the adapter acts only on a pressed switch). */
    private static void flip(View row, BooleanSupplier done) throws Exception {
        SwitchCompat swUseFont = row.findViewById(R.id.swUseFont);
        swUseFont.setPressed(true);
        swUseFont.performClick();
        AppRun.await(done);
        swUseFont.setPressed(false);
        AppRun.runFor(300);
    }

    /** Job 2: the store lists, stores, filters and downloads the server's fonts and switches one on and off; offline it shows what is stored. */
    @Test
    public void fontStore() throws Exception {
        EditFrag frag = EditorTest.open(new EditBackground(EditorTest.ASSET_BACKGROUND));
        EditorTest.openTextMenu(frag, MenuType.TEXT_FONT);
        AppRun.await(() -> frag.getListDefaultFont().size() == 5);

        // Offline with no store font stored.
        ContentServer.stop();
        MoreFontFragment store = openStore(frag);
        assertEquals(View.VISIBLE, store.requireView().findViewById(R.id.rlLoadingFailFont).getVisibility());
        assertTrue(store.listFont.isEmpty());
        back(store);

        AppRun.useContentServer();
        store = openStore(frag);
        AppRun.await(() -> fontDao().getAllFont().size() == 3);
        // The device's family is chosen at first.
        awaitShown(store, "DejaVu Serif Bold");
        FontObj kept = fontDao().getFontById(1303);
        assertEquals("regular", kept.getStyle());
        assertEquals("кириллица", kept.getFamily());

        chooseFamily(store, 0);
        awaitShown(store, "DejaVu Serif Bold", "DejaVu Serif Italic", "DejaVu Sans Mono");
        click(store.requireView().findViewById(R.id.rcvFontStyle), store.listFontStyle.indexOf(
                new FontStyle(1503, "Italic")));
        awaitShown(store, "DejaVu Serif Italic");
        click(store.requireView().findViewById(R.id.rcvFontStyle), 0);

        View row = row(store, "DejaVu Sans Mono");
        flip(row, () -> fontDao().checkFontUse(1303) != null);
        assertEquals(1, fontDao().getFontById(1303).getIsuse());
        flip(row, () -> fontDao().checkFontUse(1303) == null);
        assertEquals(-1, fontDao().getFontById(1303).getIsuse());
        flip(row(store, "DejaVu Serif Bold"), () -> fontDao().checkFontUse(1301) != null);
        back(store);

        // Offline again: the stored list.
        ContentServer.stop();
        store = openStore(frag);
        awaitShown(store, "DejaVu Serif Bold");
        assertEquals(View.GONE, store.requireView().findViewById(R.id.rlLoadingFailFont).getVisibility());
        assertTrue(((SwitchCompat) row(store, "DejaVu Serif Bold").findViewById(R.id.swUseFont)).isChecked());
    }

    /** Job 3: a pro font stays locked when the rewarded ad fails to load; the store's IAP button opens remove-ads. */
    @Test
    public void proFontStaysLocked() throws Exception {
        EditFrag frag = EditorTest.open(new EditBackground(EditorTest.ASSET_BACKGROUND));
        EditorTest.openTextMenu(frag, MenuType.TEXT_FONT);
        MoreFontFragment store = openStore(frag);
        AppRun.await(() -> fontDao().getAllFont().size() == 3 && store.listFontFamily.size() == 4);
        chooseFamily(store, 0);
        View row = row(store, "DejaVu Serif Italic");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivPro).getVisibility());
        row.findViewById(R.id.viewPro).performClick();
        AppRun.runFor(600);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        // The rewarded ad is asked for after the count-down, and fails to load.
        AppRun.await(() -> !reward.isShowing());
        TextView toast = store.requireView().findViewById(R.id.tvToast);
        assertEquals(store.getString(R.string.error_try_again), toast.getText().toString());
        assertEquals(1, fontDao().getFontById(1302).getIspro());
        assertNull(fontDao().checkFontUse(1302));
        assertEquals(View.VISIBLE, row(store, "DejaVu Serif Italic").findViewById(R.id.viewPro).getVisibility());

        store.requireView().findViewById(R.id.btnIapMoreFont).performClick();
        AppRun.runFor(600);
        assertEquals("removeAdsFragment", AppRun.destination(frag.requireActivity()));
    }

    /** A row refreshed (a preview download finishing) before a chosen family's fonts come shows the emptied list, then the family's font. */
    @Test
    public void rowRefreshedWhileFilteringShowsTheEmptiedList() throws Exception {
        EditFrag frag = EditorTest.open(new EditBackground(EditorTest.ASSET_BACKGROUND));
        EditorTest.openTextMenu(frag, MenuType.TEXT_FONT);
        MoreFontFragment store = openStore(frag);
        AppRun.await(() -> fontDao().getAllFont().size() == 3 && store.listFontFamily.size() == 4);
        chooseFamily(store, 0);
        for (String name : new String[]{"DejaVu Serif Bold", "DejaVu Serif Italic", "DejaVu Sans Mono"}) {
            row(store, name);
        }
        // Answers posted to the main thread (the filtered fonts among them) are held until released.
        List<Runnable> held = new ArrayList<>();
        TaskExecutor main = new DefaultTaskExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                main.executeOnDiskIO(runnable);
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                synchronized (held) {
                    held.add(runnable);
                }
            }

            @Override
            public boolean isMainThread() {
                return main.isMainThread();
            }
        });
        chooseFamily(store, store.listFontFamily.indexOf(
                new FontFamily(1602, "Кириллица")));
        // As a finished download does, then a frame.
        RecyclerView list = store.requireView().findViewById(R.id.rcvFont);
        list.getAdapter().notifyItemChanged(2);
        AppRun.runFor(300);
        assertEquals(0, list.getChildCount());

        ArchTaskExecutor.getInstance().setDelegate(null);
        synchronized (held) {
            held.forEach(main::postToMainThread);
        }
        awaitShown(store, "DejaVu Sans Mono");
        AppRun.item(list, 0);
    }

    /** Job 4: "My fonts" lists the fonts switched on and applies one; one switched off falls back to default font 0. */
    @Test
    public void myFonts() throws Exception {
        EditFrag frag = EditorTest.open(new EditBackground(EditorTest.ASSET_BACKGROUND));
        TextStickerLayout sticker = EditorTest.openTextMenu(frag, MenuType.TEXT_FONT);
        MoreFontFragment store = openStore(frag);
        AppRun.await(() -> fontDao().getAllFont().size() == 3);
        flip(row(store, "DejaVu Serif Bold"), () -> fontDao().checkFontUse(1301) != null);
        back(store);
        assertEquals("editFrag", AppRun.destination(frag.requireActivity()));

        frag.requireView().findViewById(R.id.btnMyFont).performClick();
        AppRun.runFor(600);
        RecyclerView myFonts = frag.requireView().findViewById(R.id.rcvMoreFont);
        assertEquals(1, myFonts.getAdapter().getItemCount());
        click(myFonts, 0);
        assertEquals(AppUtil.INSTANCE.getPathFont(frag.getListMoreFont().get(0).getIcon()), fontOf(sticker));
        assertEquals(1301, sticker.getTextStyle().getTextFontMoreId());

        store = openStore(frag);
        flip(row(store, "DejaVu Serif Bold"), () -> fontDao().checkFontUse(1301) == null);
        back(store);
        assertEquals(0, myFonts.getAdapter().getItemCount());
        assertEquals("fonts/SVN-Segoe Print.ttf", fontOf(sticker));
        assertEquals(-1, sticker.getTextStyle().getTextFontMoreId());
    }
}
