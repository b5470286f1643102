/*
 * Holds one entry of a font list: a Typeface with its display name, one of three view-type codes,
 * an optional image resource and name for the extra entry type, and selection state. getType folds
 * any unknown type code into ITEM_FONT, so callers only ever see the three constants.
 */
package com.ralretia.textonphoto.drawview;

import android.graphics.Typeface;

public class Font {
    public static final int ITEM_FONT = 0;
    public static final int ITEM_FONT_MORE = 1;
    public static final int VIEW_TYPE_LOADING = 2;
    private String name;
    private Typeface font;
    private int type, imgFontMore;
    private String nameFontMore;
    /**
     * Stays -1 until setPositionSelect is called.
     */
    private int positionSelect = -1;
    private boolean isSelect = false;

    /**
     * The one-argument constructor leaves the name null and makes the entry a plain font item.
     */
    public Font(Typeface font) {
        this.font = font;
        this.type = ITEM_FONT;
    }

    public Font(String name, Typeface font, int type) {
        this.name = name;
        this.font = font;
        this.type = type;
    }

    public Font(String name, Typeface font, int type, int imgFontMore, String nameFontMore) {
        this.name = name;
        this.font = font;
        this.type = type;
        this.imgFontMore = imgFontMore;
        this.nameFontMore = nameFontMore;
    }

    /**
     * Any code other than 1 or 2 reports ITEM_FONT; after setType(7) this returns 0.
     */
    public int getType() {
        if (type == ITEM_FONT_MORE) {
            return ITEM_FONT_MORE;
        } else if (type == VIEW_TYPE_LOADING) {
            return VIEW_TYPE_LOADING;
        } else {
            return ITEM_FONT;
        }

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Typeface getFont() {
        return font;
    }

    public void setFont(Typeface font) {
        this.font = font;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImgFontMore() {
        return imgFontMore;
    }

    public void setImgFontMore(int imgFontMore) {
        this.imgFontMore = imgFontMore;
    }

    public String getNameFontMore() {
        return nameFontMore;
    }

    public void setNameFontMore(String nameFontMore) {
        this.nameFontMore = nameFontMore;
    }

    public int getPositionSelect() {
        return positionSelect;
    }

    public void setPositionSelect(int position) {
        positionSelect = position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
