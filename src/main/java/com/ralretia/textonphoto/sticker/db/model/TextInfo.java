/*
 * Holds one text item as a mutable value object: an int TEXT_ID plus string fields for the
 * template link, the text and its font, text colour and alpha, shadow colour and strength,
 * background drawable, colour and alpha, position, size, rotation, type, order, three axis
 * rotations, a curve value and four spare slots. Fields are public and each has a plain getter and
 * setter reaching the same field, so neither path validates or converts. Numbers and colours stay
 * as text for callers to parse. A fresh instance has TEXT_ID 0 and all strings null.
 */
package com.ralretia.textonphoto.sticker.db.model;

public class TextInfo {
    /**
     * The only non-string field; it defaults to 0 on a new object, unlike the strings, which
     * default to null.
     */
    public int TEXT_ID;
    /**
     * Colour and alpha values are stored as strings, so a value such as "128" must be parsed to a
     * number before it can be applied.
     */
    public String TEMPLATE_ID, TEXT, FONT_NAME, TEXT_COLOR, TEXT_ALPHA, SHADOW_COLOR, SHADOW_PROG, BG_DRAWABLE, BG_COLOR, BG_ALPHA;
    public String POS_X, POS_Y;
    /**
     * WIDHT keeps this spelling in the field, getter and setter, unlike HEIGHT.
     */
    public String WIDHT, HEIGHT, ROTATION, TYPE;
    /**
     * ORDER_ is text as in ComponentInfo, so ordering by it as a string puts "10" before "9"
     * unless it is parsed first; CURVEPROG has no counterpart in ComponentInfo.
     */
    public String ORDER_, XROTATEPROG, YROTATEPROG, ZROTATEPROG, CURVEPROG;
    /**
     * Four spare string slots with no meaning set by this class.
     */
    public String FIELD_ONE, FIELD_TWO, FIELD_THREE, FIELD_FOUR;

    public int getTEXT_ID() {
        return TEXT_ID;
    }

    public void setTEXT_ID(int TEXT_ID) {
        this.TEXT_ID = TEXT_ID;
    }

    public String getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(String TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getFONT_NAME() {
        return FONT_NAME;
    }

    public void setFONT_NAME(String FONT_NAME) {
        this.FONT_NAME = FONT_NAME;
    }

    public String getTEXT_COLOR() {
        return TEXT_COLOR;
    }

    public void setTEXT_COLOR(String TEXT_COLOR) {
        this.TEXT_COLOR = TEXT_COLOR;
    }

    public String getTEXT_ALPHA() {
        return TEXT_ALPHA;
    }

    public void setTEXT_ALPHA(String TEXT_ALPHA) {
        this.TEXT_ALPHA = TEXT_ALPHA;
    }

    public String getSHADOW_COLOR() {
        return SHADOW_COLOR;
    }

    public void setSHADOW_COLOR(String SHADOW_COLOR) {
        this.SHADOW_COLOR = SHADOW_COLOR;
    }

    public String getSHADOW_PROG() {
        return SHADOW_PROG;
    }

    public void setSHADOW_PROG(String SHADOW_PROG) {
        this.SHADOW_PROG = SHADOW_PROG;
    }

    public String getBG_DRAWABLE() {
        return BG_DRAWABLE;
    }

    public void setBG_DRAWABLE(String BG_DRAWABLE) {
        this.BG_DRAWABLE = BG_DRAWABLE;
    }

    public String getBG_COLOR() {
        return BG_COLOR;
    }

    public void setBG_COLOR(String BG_COLOR) {
        this.BG_COLOR = BG_COLOR;
    }

    public String getBG_ALPHA() {
        return BG_ALPHA;
    }

    public void setBG_ALPHA(String BG_ALPHA) {
        this.BG_ALPHA = BG_ALPHA;
    }

    public String getPOS_X() {
        return POS_X;
    }

    public void setPOS_X(String POS_X) {
        this.POS_X = POS_X;
    }

    public String getPOS_Y() {
        return POS_Y;
    }

    public void setPOS_Y(String POS_Y) {
        this.POS_Y = POS_Y;
    }

    public String getWIDHT() {
        return WIDHT;
    }

    public void setWIDHT(String WIDHT) {
        this.WIDHT = WIDHT;
    }

    public String getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(String HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public String getROTATION() {
        return ROTATION;
    }

    public void setROTATION(String ROTATION) {
        this.ROTATION = ROTATION;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getORDER_() {
        return ORDER_;
    }

    public void setORDER_(String ORDER_) {
        this.ORDER_ = ORDER_;
    }

    public String getXROTATEPROG() {
        return XROTATEPROG;
    }

    public void setXROTATEPROG(String XROTATEPROG) {
        this.XROTATEPROG = XROTATEPROG;
    }

    public String getYROTATEPROG() {
        return YROTATEPROG;
    }

    public void setYROTATEPROG(String YROTATEPROG) {
        this.YROTATEPROG = YROTATEPROG;
    }

    public String getZROTATEPROG() {
        return ZROTATEPROG;
    }

    public void setZROTATEPROG(String ZROTATEPROG) {
        this.ZROTATEPROG = ZROTATEPROG;
    }

    public String getCURVEPROG() {
        return CURVEPROG;
    }

    public void setCURVEPROG(String CURVEPROG) {
        this.CURVEPROG = CURVEPROG;
    }

    public String getFIELD_ONE() {
        return FIELD_ONE;
    }

    public void setFIELD_ONE(String FIELD_ONE) {
        this.FIELD_ONE = FIELD_ONE;
    }

    public String getFIELD_TWO() {
        return FIELD_TWO;
    }

    public void setFIELD_TWO(String FIELD_TWO) {
        this.FIELD_TWO = FIELD_TWO;
    }

    public String getFIELD_THREE() {
        return FIELD_THREE;
    }

    public void setFIELD_THREE(String FIELD_THREE) {
        this.FIELD_THREE = FIELD_THREE;
    }

    public String getFIELD_FOUR() {
        return FIELD_FOUR;
    }

    public void setFIELD_FOUR(String FIELD_FOUR) {
        this.FIELD_FOUR = FIELD_FOUR;
    }
}
