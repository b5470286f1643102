/*
 * Keeps the photo editor's screen state as LiveData: which menu bars and tool panels are shown,
 * the current text color and opacities, the shadow and stroke settings, and the font, decoration
 * and text border lists. Most panel setters first hide the other panels of their group
 * (hideAllMenu1 for top-level tools, hideAllMenu2 for text sub-tools), so opening one closes its
 * siblings. checkDone and checkBack close open menus and return true once the caller may go on
 * with its own action. The three lists are filled from the Hawk cache first and then from the
 * server, through LoadFontServer2 or Retrofit. A one-item list built with the name "ERROR" is
 * posted to tell observers that a load failed, and server success or failure is sent to Firebase
 * Analytics.
 */
package com.ralretia.textonphoto.viewmodel;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.ralretia.textonphoto.SortUtilUseKt;
import com.ralretia.textonphoto.activity.MainActivity;
import com.ralretia.textonphoto.interfaces.ImageService;
import com.ralretia.textonphoto.model.DecorateCategory;
import com.ralretia.textonphoto.model.MyColor;
import com.ralretia.textonphoto.model.MyTypeface;
import com.ralretia.textonphoto.model.TextBorderCategory;
import com.ralretia.textonphoto.model.TextShadow;
import com.ralretia.textonphoto.model.TextStroke;
import com.ralretia.textonphoto.utils.LoadFontServer2;
import com.ralretia.textonphoto.utils.ServerSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditViewModel extends AndroidViewModel {
    private static final String TAG = "EditViewModel";
    /**
     * Decoration categories filled by getDecorate: the cached list is posted at once, and the
     * server list is posted only when the cache was empty.
     */
    private final MutableLiveData<ArrayList<DecorateCategory>> listCategori = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TextBorderCategory>> listTextBorder = new MutableLiveData<>();
    /**
     * Menu bar flags. setDefaultMenu starts with the main navigation shown and the other bars
     * hidden, and checkDone and checkBack switch between them.
     */
    private final MutableLiveData<Boolean> showNavMain = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showMenu1 = new MutableLiveData<>();
    private final MutableLiveData<String> textMenu1 = new MutableLiveData<>();
    private final MutableLiveData<String> textMenu2 = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showMenu2 = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showMenuTextFont = new MutableLiveData<>();
    /**
     * Label for the confirm button. setShowCrop keeps it at "CROP" while cropping and at "DONE"
     * otherwise.
     */
    private final MutableLiveData<String> textDone = new MutableLiveData<>();

    /**
     * Panel visibilities hold View constants such as View.GONE or View.VISIBLE. Typo, transform,
     * text, image and decorate form the group that hideAllMenu1 closes.
     */
    private final MutableLiveData<Integer> visibilityTypo = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityTransform = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityText = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityImage = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityTextBorder = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityDecorate = new MutableLiveData<>();
    /**
     * Text sub-panels, which hideAllMenu2 closes as a group together with the text border panel.
     */
    private final MutableLiveData<Integer> visibilityTextAlign = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityTextStyle = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityTextFont = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityTextColor = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityTextColorCustom = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityTextShadow = new MutableLiveData<>();
    private final MutableLiveData<Integer> visibilityTextStroke = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showCrop = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Integer>> listColor = new MutableLiveData<>();
    /**
     * Opacity as a percentage from 0 to 100, kept in step with the alpha of myColor. 100 maps to
     * alpha 255 and 50 to alpha 127.
     */
    private final MutableLiveData<Integer> colorOpacity = new MutableLiveData<>();
    private final MutableLiveData<MyColor> myColor = new MutableLiveData<>();
    private final MutableLiveData<TextShadow> textShadow = new MutableLiveData<>();
    /**
     * Text opacity that setTextOpacity and getTextOpacity copy into myColor, the stroke and the
     * shadow.
     */
    private final MutableLiveData<Integer> textOpacity = new MutableLiveData<>();
    /**
     * Working shadow settings held as a plain object, so changes to it do not notify observers.
     * setShadow can replace it, while stroke is final and only changed in place.
     */
    private TextShadow shadow = new TextShadow();
    private final TextStroke stroke = new TextStroke();
    private final MutableLiveData<ArrayList<MyTypeface>> listTypeface = new MutableLiveData<>();
    public int fontSelected = 0;
    /**
     * Values for colorType, which records which color the picker is editing. checkBack treats
     * COLOR_BORDER and COLOR_BACKGROUND as belonging to the text border menu.
     */
    public static final int COLOR_TEXT = 0;
    public static final int COLOR_BORDER = 1;
    public static final int COLOR_BACKGROUND = 2;
    public int colorType = 0;

    /**
     * The order here gives every flag and visibility LiveData a starting value: main navigation
     * shown, every panel GONE, crop off. The list and menu title LiveData stay null until
     * something sets them.
     */
    public EditViewModel(@NonNull Application application) {
        super(application);
        setDefaultMenu();
        setDefaultVisibilityMenu();
        setDefaultVisibilityMenuText();
        initValue();
    }

    /**
     * setShowCrop(false) also sets textDone. The default color comes from a hex string, and both
     * opacities start at 100 percent.
     */
    private void initValue() {
        setShowCrop(false);
        colorOpacity.setValue(100);
        textOpacity.setValue(100);
        myColor.setValue(new MyColor(Color.parseColor("#9FDC4B")));
        textDone.setValue("DONE");
    }

    /**
     * Restores the default color and opacities and resets shadow and stroke in place. Open panels
     * and menu bars are left as they are.
     */
    public void resetText() {
        initValue();
        shadow.reset();
        stroke.reset();
    }

    private void setDefaultMenu() {
        showNavMain.setValue(true);
        showMenu1.setValue(false);
        showMenu2.setValue(false);
        showMenuTextFont.setValue(false);
    }

    private void setDefaultVisibilityMenu() {
        visibilityTransform.setValue(View.GONE);
        visibilityText.setValue(View.GONE);
        visibilityTypo.setValue(View.GONE);
        visibilityImage.setValue(View.GONE);
        visibilityTextBorder.setValue(View.GONE);
        visibilityDecorate.setValue(View.GONE);
    }

    /**
     * Public so callers can close every text sub-panel at once. It also sets visibilityText, the
     * same field that setDefaultVisibilityMenu sets, and closes the font menu bar.
     */
    public void setDefaultVisibilityMenuText() {
        visibilityTextAlign.setValue(View.GONE);
        visibilityTextStyle.setValue(View.GONE);
        visibilityText.setValue(View.GONE);
        visibilityTextColor.setValue(View.GONE);
        visibilityTextFont.setValue(View.GONE);
        visibilityTextShadow.setValue(View.GONE);
        visibilityTextStroke.setValue(View.GONE);
        visibilityTextColorCustom.setValue(View.GONE);
        showMenuTextFont.setValue(false);
    }

    public MutableLiveData<Boolean> getShowNavMain() {
        return showNavMain;
    }

    public void setShowNavMain(Boolean b) {
        Log.d("showMenu", "m1");
        Log.d(TAG, "setShowNavMain: " + b);
        showNavMain.setValue(b);
    }

    public MutableLiveData<Boolean> getShowMenu1() {
        return showMenu1;
    }

    public void setShowMenu1(Boolean b) {
        Log.d("showMenu", "m2");
        showMenu1.setValue(b);
    }

    public MutableLiveData<Boolean> getShowMenu2() {
        return showMenu2;
    }

    public void setShowMenu2(Boolean b) {
        Log.d("showMenu", "m3");
        showMenu2.setValue(b);
    }

    public MutableLiveData<Boolean> getShowMenuTextFont() {
        return showMenuTextFont;
    }

    public void setShowMenuTextFont(Boolean b) {
        Log.d("showMenu", "m3");
        showMenuTextFont.setValue(b);
    }

    public MutableLiveData<String> getTextMenu1() {
        return textMenu1;
    }

    public void setTextMenu1(String s) {
        textMenu1.setValue(s);
    }

    public MutableLiveData<String> getTextMenu2() {
        return textMenu2;
    }

    public void setTextMenu2(String s) {
        textMenu2.setValue(s);
    }

    public MutableLiveData<Integer> getVisibilityTransform() {
        return visibilityTransform;
    }

    /**
     * hideAllMenu1 runs before the new value is stored. Passing View.VISIBLE leaves only the
     * transform panel open, and passing View.GONE leaves every top-level panel closed.
     */
    public void setVisibilityTransform(Integer i) {
        hideAllMenu1();
        visibilityTransform.setValue(i);
    }

    public MutableLiveData<Integer> getVisibilityTypo() {
        return visibilityTypo;
    }

    public void setVisibilityTypo(Integer visibilityTypo) {
        hideAllMenu1();
        this.visibilityTypo.setValue(visibilityTypo);
    }

    public MutableLiveData<Integer> getVisibilityText() {
        return visibilityText;
    }

    public void setVisibilityText(Integer i) {
        hideAllMenu1();
        visibilityText.setValue(i);
    }

    public MutableLiveData<Integer> getVisibilityImage() {
        return visibilityImage;
    }

    public void setVisibilityImage(Integer i) {
        hideAllMenu1();
        visibilityImage.setValue(i);
    }

    public MutableLiveData<Integer> getVisibilityTextBorder() {
        return visibilityTextBorder;
    }

    /**
     * The border panel uses hideAllMenu2 because it belongs to the text sub-panel group, not the
     * top-level one.
     */
    public void setVisibilityTextBorder(Integer visibilityTextBorder) {
        hideAllMenu2();
        this.visibilityTextBorder.setValue(visibilityTextBorder);
    }

    public MutableLiveData<Integer> getVisibilityDecorate() {
        return visibilityDecorate;
    }

    public void setVisibilityDecorate(Integer visibilityDecorate) {
        hideAllMenu1();
        this.visibilityDecorate.setValue(visibilityDecorate);
    }

    /**
     * Only values equal to View.VISIBLE are changed, so panels that are null, GONE or INVISIBLE
     * get no new value and their observers are not notified again. visibilityTextBorder is not
     * part of this group.
     */
    private void hideAllMenu1() {
        if (visibilityTransform.getValue() != null && visibilityTransform.getValue() == View.VISIBLE) {
            visibilityTransform.setValue(View.GONE);
        }
        if (visibilityText.getValue() != null && visibilityText.getValue() == View.VISIBLE) {
            visibilityText.setValue(View.GONE);
        }
        if (visibilityImage.getValue() != null && visibilityImage.getValue() == View.VISIBLE) {
            visibilityImage.setValue(View.GONE);
        }
        if (visibilityDecorate.getValue() != null && visibilityDecorate.getValue() == View.VISIBLE) {
            visibilityDecorate.setValue(View.GONE);
        }
        if (visibilityTypo.getValue() != null && visibilityTypo.getValue() == View.VISIBLE) {
            visibilityTypo.setValue(View.GONE);
        }
    }

//    ALL TEXT ------------------------------------------------------------------------

    public MutableLiveData<Integer> getVisibilityTextAlign() {
        return visibilityTextAlign;
    }

    public void setVisibilityTextAlign(Integer visibilityTextAlign) {
        hideAllMenu2();
        this.visibilityTextAlign.setValue(visibilityTextAlign);
    }

    public MutableLiveData<Integer> getVisibilityTextStyle() {
        return visibilityTextStyle;
    }

    public void setVisibilityTextStyle(Integer visibilityTextStyle) {
        hideAllMenu2();
        this.visibilityTextStyle.setValue(visibilityTextStyle);
    }

    public MutableLiveData<Integer> getVisibilityTextFont() {
        return visibilityTextFont;
    }

    /**
     * The argument is unboxed in the comparison below, so it must be non-null.
     */
    public void setVisibilityTextFont(Integer visibilityTextFont) {
        hideAllMenu2();
        this.visibilityTextFont.setValue(visibilityTextFont);
        // Opening the font panel triggers a load when no list exists or it has at most one item,
        // such as the ERROR placeholder. A null list gives getFontServer(false), which reads the
        // local cache and then the server. An existing list gives getFontServer(true), which goes
        // to the server only.
        if (visibilityTextFont == View.VISIBLE && (this.listTypeface.getValue() == null || this.listTypeface.getValue().size() <= 1)) {
            getFontServer(this.listTypeface.getValue() != null);
        }
    }

    public MutableLiveData<Integer> getVisibilityTextColor() {
        return visibilityTextColor;
    }

    public void setVisibilityTextColor(Integer visibilityTextColor) {
        hideAllMenu2();
        this.visibilityTextColor.setValue(visibilityTextColor);
    }

    public MutableLiveData<Integer> getVisibilityTextColorCustom() {
        return visibilityTextColorCustom;
    }


    /**
     * Unlike the other text setters, this one does not call hideAllMenu2, so the custom color
     * panel can be shown next to the color panel.
     */
    public void setVisibilityTextColorCustom(Integer visibilityTextColorCustom) {
        this.visibilityTextColorCustom.setValue(visibilityTextColorCustom);
    }

    public MutableLiveData<Integer> getVisibilityTextShadow() {
        return visibilityTextShadow;
    }

    /**
     * shadow.setRollback() runs on every call, whether opening or closing. roolback later calls
     * shadow.rollback() if this panel is VISIBLE then.
     */
    public void setVisibilityTextShadow(Integer visibilityTextShadow) {
        shadow.setRollback();
        hideAllMenu2();
        this.visibilityTextShadow.setValue(visibilityTextShadow);
    }

    public MutableLiveData<Integer> getVisibilityTextStroke() {
        return visibilityTextStroke;
    }

    public void setVisibilityTextStroke(Integer visibilityTextStroke) {
        stroke.setRollback();
        hideAllMenu2();
        this.visibilityTextStroke.setValue(visibilityTextStroke);
    }

    /**
     * Besides the text sub-panels, this also closes the custom color panel and the text border
     * panel, which setVisibilityTextBorder opens.
     */
    private void hideAllMenu2() {
        if (visibilityTextAlign.getValue() != null && visibilityTextAlign.getValue() == View.VISIBLE) {
            visibilityTextAlign.setValue(View.GONE);
            Log.d(TAG, "hideAllMenu2: align");
        }
        if (visibilityTextStyle.getValue() != null && visibilityTextStyle.getValue() == View.VISIBLE) {
            Log.d(TAG, "hideAllMenu2: style");
            visibilityTextStyle.setValue(View.GONE);
        }
        if (visibilityTextFont.getValue() != null && visibilityTextFont.getValue() == View.VISIBLE) {
            visibilityTextFont.setValue(View.GONE);
        }
        if (visibilityTextColor.getValue() != null && visibilityTextColor.getValue() == View.VISIBLE) {
            visibilityTextColor.setValue(View.GONE);
        }
        if (visibilityTextColorCustom.getValue() != null && visibilityTextColorCustom.getValue() == View.VISIBLE) {
            visibilityTextColorCustom.setValue(View.GONE);
        }
        if (visibilityTextShadow.getValue() != null && visibilityTextShadow.getValue() == View.VISIBLE) {
            visibilityTextShadow.setValue(View.GONE);
        }
        if (visibilityTextStroke.getValue() != null && visibilityTextStroke.getValue() == View.VISIBLE) {
            visibilityTextStroke.setValue(View.GONE);
        }
        if (visibilityTextBorder.getValue() != null && visibilityTextBorder.getValue() == View.VISIBLE) {
            visibilityTextBorder.setValue(View.GONE);
        }
    }

    public MutableLiveData<MyColor> getMyColor() {
        if (myColor.getValue() != null) {
            Log.d(TAG, "getMyColor: 1" + myColor.getValue().getColor());
        }
        return myColor;
    }

    /**
     * The opacity percentage comes from the new color's alpha by integer division: alpha 255 gives
     * 100 and alpha 128 gives 50, since 12800/255 is truncated. colorOpacity is only set when the
     * result differs from its current value.
     */
    public void setMyColor(MyColor color) {
        int check = (100 * color.getA()) / 255;
        if (colorOpacity.getValue() != check) {
            colorOpacity.setValue(check);
        }
        if (myColor.getValue() != null) {
            Log.d(TAG, "getMyColor: 2" + color.getColor());
        }
        myColor.setValue(color);
    }

    /**
     * Changes the color inside the current MyColor without setValue, so observers are not
     * notified. It does nothing when no color is set.
     */
    public void setMyColor(int color) {
        Log.d(TAG, "setMyColor1: " + color);
        if (myColor.getValue() != null) {
            myColor.getValue().setColor(color);
        }
    }

    /**
     * Beyond returning the LiveData, every call writes the stored percentage back into myColor's
     * alpha and posts myColor. Calling this getter therefore notifies color observers again.
     */
    public MutableLiveData<Integer> getColorOpacity() {
        Log.d(TAG, "setColorOpacity2: " + colorOpacity.getValue());
        MyColor myColor = this.myColor.getValue();
        if (myColor != null && colorOpacity.getValue() != null) {
            myColor.setA((int) (colorOpacity.getValue() * 2.55f));
            this.myColor.postValue(myColor);
        }
        return colorOpacity;
    }

    /**
     * myColor must already hold a value, because it is used without a null check. Both values are
     * posted, so a getValue right after this call can still return the old ones until the main
     * thread delivers them.
     */
    public void setColorOpacity(int colorOpacity) {
        MyColor myColor = this.myColor.getValue();
        int value = (int) (colorOpacity * 2.55f);
        myColor.setA(value);
        this.myColor.postValue(myColor);
        // colorOpacity holds a percentage, the alpha value only goes into the color
        this.colorOpacity.postValue(colorOpacity);
        Log.d(TAG, "setColorOpacity1: " + colorOpacity);
    }

    /**
     * Like getColorOpacity, each call copies the stored text opacity into myColor, the stroke and
     * the shadow, and posts myColor.
     */
    public MutableLiveData<Integer> getTextOpacity() {
        MyColor myColor = this.myColor.getValue();
        if (myColor != null && textOpacity.getValue() != null) {
            myColor.setTextOpacity(textOpacity.getValue());
            this.myColor.postValue(myColor);
            stroke.setTextOpcity(textOpacity.getValue());
            shadow.setTextOpcity(textOpacity.getValue());
        }
        return textOpacity;
    }

    /**
     * The stroke and shadow are only updated when a color exists, but the opacity value is posted
     * in every case.
     */
    public void setTextOpacity(int value) {
        MyColor myColor = this.myColor.getValue();
        if (myColor != null) {
            myColor.setTextOpacity(value);
            this.myColor.postValue(myColor);
            stroke.setTextOpcity(value);
            shadow.setTextOpcity(value);
        }
        this.textOpacity.postValue(value);
    }

    /**
     * Restores the shadow and the stroke to what setRollback recorded, each only while its panel
     * is VISIBLE. Both can be restored in one call.
     */
    public void roolback() {
        if (visibilityTextAlign.getValue() != null && visibilityTextAlign.getValue() == View.VISIBLE) {
        }
        if (visibilityTextStyle.getValue() != null && visibilityTextStyle.getValue() == View.VISIBLE) {
        }
        if (visibilityTextFont.getValue() != null && visibilityTextFont.getValue() == View.VISIBLE) {
        }
        if (visibilityTextColor.getValue() != null && visibilityTextColor.getValue() == View.VISIBLE) {
        }
        if (visibilityTextShadow.getValue() != null && visibilityTextShadow.getValue() == View.VISIBLE) {
            shadow.rollback();
        }
        if (visibilityTextStroke.getValue() != null && visibilityTextStroke.getValue() == View.VISIBLE) {
            stroke.rollback();
        }
    }

    private MutableLiveData<ArrayList<Integer>> getListColor() {
        return listColor;
    }

    public MutableLiveData<TextShadow> getTextShadow() {
        return textShadow;
    }

    /**
     * Posts to the textShadow LiveData only. It does not touch the working shadow object that
     * getShadow returns.
     */
    public void setTextShadow(TextShadow shadow) {
        this.textShadow.postValue(shadow);
    }

    public TextShadow getShadow() {
        return shadow;
    }

    public TextStroke getStroke() {
        return stroke;
    }

    /**
     * Replaces the working shadow object without posting to textShadow. roolback and the opacity
     * setters then act on the new object.
     */
    public void setShadow(TextShadow shadow) {
        this.shadow = shadow;
    }

    public MutableLiveData<String> getTextDone() {
        return textDone;
    }

    public void setTextDone(String text) {
        textDone.setValue(text);
    }

    public MutableLiveData<Boolean> getShowCrop() {
        return showCrop;
    }

    /**
     * The argument is unboxed, so it must be non-null. The button label changes before showCrop so
     * that observers of showCrop see a label that already matches.
     */
    public void setShowCrop(Boolean b) {
        if (b) {
            textDone.setValue("CROP");
        } else {
            textDone.setValue("DONE");
        }
        showCrop.setValue(b);
    }

    /**
     * When crop mode is on, this only leaves crop mode and returns false. Otherwise it closes the
     * second bar and the font bar, brings back the main navigation if the first bar was open,
     * hides every panel and returns true.
     */
    public boolean checkDone() {
        if (showCrop.getValue() != null && showCrop.getValue()) {
            setShowCrop(false);
            return false;
        }
        if (showMenu2.getValue() != null && showMenu2.getValue()) {
            showMenu2.setValue(false);
        }
        if (showMenuTextFont.getValue() != null && showMenuTextFont.getValue()) {
            showMenuTextFont.setValue(false);
        }
        if (showMenu1.getValue() != null && showMenu1.getValue()) {
            showMenu1.setValue(false);
            showNavMain.setValue(true);
        }
        setDefaultVisibilityMenu();
        setDefaultVisibilityMenuText();
        return true;
    }

    /**
     * Closes one level per call, checked in this order: font bar, crop mode, then the second bar,
     * then the first bar. It returns false while something was closed, and returns true after
     * resetting all panels once nothing remained.
     */
    public boolean checkBack() {

        if (showMenuTextFont.getValue() != null && showMenuTextFont.getValue()) {
            Log.d(TAG, "checkBack: ");
            showMenuTextFont.setValue(false);
            return false;
        }
        if (showCrop.getValue() != null && showCrop.getValue()) {
            setShowCrop(false);
            return false;
        }
        // When neither the first bar nor the main navigation is shown, back is consumed without
        // changing any state.
        if (showMenu1.getValue() != null && !showMenu1.getValue() && showNavMain.getValue() != null && !showNavMain.getValue()) {
            Log.d(TAG, "checkBack: ");
            return false;
        }
        // Example: with the second bar open and colorType set to COLOR_BORDER, this call shows the
        // border panel and sets colorType to COLOR_TEXT. The second bar stays open, so the next
        // back press closes it.
        if (showMenu2.getValue() != null && showMenu2.getValue()) {
            if (colorType == 1 || colorType == 2) {
                // leaving a border/background color picker returns to the text border menu
                setVisibilityTextBorder(View.VISIBLE);
                colorType = COLOR_TEXT;
            } else {
                showMenu2.setValue(false);
            }
            return false;
        }
        if (showMenu1.getValue() != null && showMenu1.getValue()) {
            showMenu1.setValue(false);
            showNavMain.setValue(true);
            return false;
        }
        setDefaultVisibilityMenu();
        setDefaultVisibilityMenuText();
        return true;
    }


    public MutableLiveData<ArrayList<MyTypeface>> getListTypeface() {
        return listTypeface;
    }

    /**
     * Does nothing when a list exists and no reload is asked for. The callback always posts with
     * postValue, so it may run on any thread.
     */
    public void getFontServer(boolean reloadFromServer) {
        if (listTypeface.getValue() == null || reloadFromServer) {
            LoadFontServer2 server = new LoadFontServer2(getApplication().getApplicationContext(), new LoadFontServer2.Callback() {
                @Override
                public void onComplete(ArrayList<MyTypeface> list) {
                    Log.d(TAG, "onComplete: CALLED 1");
                    // A non-empty result is sorted in place before being posted. A single item
                    // whose id equals Integer.MAX_VALUE is replaced by the ERROR placeholder list.
                    if (list != null && list.size() > 0) {
                        SortUtilUseKt.INSTANCE.sortListTypeface(list);
                        if (list.size() == 1 && list.get(0).getId() == Integer.MAX_VALUE) {
                            ArrayList<MyTypeface> listTypeface = new ArrayList<>();
                            listTypeface.add(new MyTypeface("ERROR", null));
                            EditViewModel.this.listTypeface.postValue(listTypeface);
                        } else {
                            EditViewModel.this.listTypeface.postValue(list);
                        }
                    } else {
                        // An empty result always posts the placeholder, even over a list that was
                        // already loaded. A null result posts it only when no list has been set
                        // yet.
                        if (EditViewModel.this.listTypeface.getValue() == null || EditViewModel.this.listTypeface.getValue() != null && list.size() == 0) {
                            ArrayList<MyTypeface> listTypeface = new ArrayList<>();
                            listTypeface.add(new MyTypeface("ERROR", null));
                            EditViewModel.this.listTypeface.postValue(listTypeface);
                        }
                    }

                }

                @Override
                public void serverSuccess() {
                    logEvent("Font_Requestserver_Success");
                }

                @Override
                public void serverFail() {
                    logEvent("Font_Requestserver_Fail");
                    // A failed request shows the placeholder only if nothing has been loaded yet,
                    // so an earlier list stays on screen.
                    if (EditViewModel.this.listTypeface.getValue() == null) {
                        ArrayList<MyTypeface> listTypeface = new ArrayList<>();
                        listTypeface.add(new MyTypeface("ERROR", null));
                        EditViewModel.this.listTypeface.postValue(listTypeface);
                    }
                }
            });
            // cached fonts are loaded first unless a server reload is forced
            if (!reloadFromServer) {
                server.getFontLocal();
            }
            server.getFont();
        }
    }

    public MutableLiveData<ArrayList<DecorateCategory>> getListCategori() {
        return listCategori;
    }

    public MutableLiveData<ArrayList<TextBorderCategory>> getListTextBorder() {
        return listTextBorder;
    }

    private void sortListDecorate(ArrayList<DecorateCategory> list) {
        SortUtilUseKt.INSTANCE.sortListCategoryDecoration(list);
    }

    /**
     * Runs when a reload is forced or the current list is null or empty. The cache is shown at
     * once and the request starts right after.
     */
    public void getDecorate(boolean reLoadListFromServer) {
        if (reLoadListFromServer || listCategori.getValue() == null || listCategori.getValue() != null && listCategori.getValue().size() == 0) {
            // Hawk returns the empty default when nothing is stored under this key yet, so the
            // first run posts an empty list.
            ArrayList<DecorateCategory> list = Hawk.get("getDecorate", new ArrayList<>());
            sortListDecorate(list);
            listCategori.postValue(list);
            Log.d("TemplateBackgroundFragm", "getCategory: ");
            // No callback executor is set here. onResponse can still call setValue because
            // Retrofit on Android delivers callbacks on the main thread by default.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.url(BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ImageService service = retrofit.create(ImageService.class);
            Call<List<DecorateCategory>> call = service.getAllCategoryDecorate();
            call.enqueue(new Callback<List<DecorateCategory>>() {
                @Override
                public void onResponse(Call<List<DecorateCategory>> call, Response<List<DecorateCategory>> response) {

                    // The cast works because Gson builds a List as an ArrayList. The body is null
                    // for error responses, and the size check below handles that.
                    ArrayList<DecorateCategory> dataList = (ArrayList<DecorateCategory>) response.body();
                    if (dataList != null && dataList.size() > 0) {
                        // The list captured here is the cached one. If the cache had items, the
                        // server data is only stored and appears on a later call that reads the
                        // cache.
                        if (list.size() == 0) {
                            sortListDecorate(dataList);
                            listCategori.setValue(dataList);
                        }
                        // Storage errors are ignored so that a failed write does not affect what
                        // is already shown.
                        try {
                            Hawk.put("getDecorate", dataList);
                        } catch (Exception ignore) {
                        }
                    }
                    // Logged whenever a response arrives, whatever its status or body. Only
                    // network or conversion failures reach onFailure.
                    logEvent("Decorate_Requestserver_Success");
                }

                @Override
                public void onFailure(Call<List<DecorateCategory>> call, Throwable t) {

                    logEvent("Decorate_Requestserver_Fail");
                }
            });
        }
    }

    /**
     * Each category's items are sorted by numeric image id in descending order, so ids "3", "10"
     * and "7" become 10, 7 and 3. A non-numeric id throws inside the comparator, the catch logs
     * it, and the remaining categories stay unsorted.
     */
    private void sortTextBorder(ArrayList<TextBorderCategory> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                Collections.sort(list.get(i).getList(), (o1, o2) -> {
                    return Integer.compare(Integer.parseInt(o2.getTextborderImageId()), Integer.parseInt(o1.getTextborderImageId()));
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "sortTextBorder: " + e.getMessage());
        }
    }

    /**
     * Follows the same cache-then-server steps as getDecorate, but logs no analytics events and
     * shows a placeholder when the request fails.
     */
    public void getTextborder(boolean reLoadFromServer) {
        if (reLoadFromServer || listTextBorder.getValue() == null || listTextBorder.getValue() != null && listTextBorder.getValue().size() == 0) {
            ArrayList<TextBorderCategory> list = Hawk.get("getTextborder", new ArrayList<>());
            sortTextBorder(list);
            listTextBorder.postValue(list);
            // The main executor is set explicitly so that setValue in onResponse runs on the main
            // thread.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.url(BASE_URL))
                    .callbackExecutor(ContextCompat.getMainExecutor(getApplication()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ImageService service = retrofit.create(ImageService.class);
            Call<List<TextBorderCategory>> call = service.getAllCategoryTextBorder();
            call.enqueue(new Callback<List<TextBorderCategory>>() {
                @Override
                public void onResponse(Call<List<TextBorderCategory>> call, Response<List<TextBorderCategory>> response) {

                    ArrayList<TextBorderCategory> dataList = (ArrayList<TextBorderCategory>) response.body();
                    if (dataList != null && dataList.size() > 0) {
                        if (list.size() == 0) {
                            sortTextBorder(dataList);
                            listTextBorder.setValue(dataList);
                        }
                        try {
                            Hawk.put("getTextborder", dataList);
                        } catch (Exception ignore) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<TextBorderCategory>> call, Throwable t) {

                    Log.d("getTextborder", "onFailure: " + t.getMessage());
                    // The check covers the empty list posted from an empty cache. On a first run
                    // with no cache and no network, observers get the one-item ERROR placeholder.
                    if (listTextBorder.getValue() == null || listTextBorder.getValue() != null && listTextBorder.getValue().size() == 0) {
                        ArrayList<TextBorderCategory> listTypeface = new ArrayList<>();
                        listTypeface.add(new TextBorderCategory("ERROR"));
                        EditViewModel.this.listTextBorder.postValue(listTypeface);
                    }
                }
            });
        }
    }

    /**
     * Assigns MainActivity's static analytics field on every call, then logs the named event with
     * an empty bundle.
     */
    private void logEvent(String name) {
        MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(getApplication());
        Bundle bundle = new Bundle();
        MainActivity.firebaseAnalytics.logEvent(name, bundle);
    }

    /**
     * Passed through ServerSetting.url before use as the Retrofit base URL. Retrofit requires a
     * base URL to end with a slash.
     */
    private static final String BASE_URL = "http://content-server.example/";

}
