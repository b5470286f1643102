/*
 * Holds one component row as a mutable value object: an int COMP_ID plus string fields for a
 * template link, position, size, rotations, resource, type, order, colour, opacity, hue, scale,
 * path and four spare slots. Every field is public and also has a plain getter and setter, so code
 * can read or write either way and both reach the same field. No accessor checks or converts
 * anything, so numeric and colour values stay as text for callers to parse. A new instance starts
 * with COMP_ID 0 and every string null.
 */
package com.ralretia.textonphoto.sticker.db.model;

public class ComponentInfo {
    /**
     * The only non-string field, so it defaults to 0 on a new object while every other field
     * defaults to null.
     */
    public int COMP_ID;
    public String TEMPLATE_ID, POS_X, POS_Y;
    /**
     * WIDHT keeps this spelling in the field, getter and setter alike, so any code that reaches it
     * by name must use that spelling.
     */
    public String WIDHT, HEIGHT, ROTATION, Y_ROTATION, RES_ID, TYPE;
    public String ORDER_, STC_COLOR, STC_OPACITY, COLORTYPE;
    public String XROTATEPROG, YROTATEPROG, ZROTATEPROG, STC_SCALE, STKR_PATH, STC_HUE;
    /**
     * Four spare string slots with no meaning set by this class; their getters and setters are the
     * same plain pass-throughs.
     */
    public String FIELD_ONE, FIELD_TWO, FIELD_THREE, FIELD_FOUR;

    public int getCOMP_ID() {
        return COMP_ID;
    }

    public void setCOMP_ID(int COMP_ID) {
        this.COMP_ID = COMP_ID;
    }

    public String getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(String TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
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

    public String getY_ROTATION() {
        return Y_ROTATION;
    }

    /**
     * The parameter is y_ROTATION with a lowercase y, so the bare assignment needs no this prefix
     * and still sets the field Y_ROTATION.
     */
    public void setY_ROTATION(String y_ROTATION) {
        Y_ROTATION = y_ROTATION;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public void setRES_ID(String RES_ID) {
        this.RES_ID = RES_ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * ORDER_ is a String, so sorting by it compares text: "10" sorts before "9" unless callers
     * parse it to a number first.
     */
    public String getORDER_() {
        return ORDER_;
    }

    public void setORDER_(String ORDER_) {
        this.ORDER_ = ORDER_;
    }

    public String getSTC_COLOR() {
        return STC_COLOR;
    }

    public void setSTC_COLOR(String STC_COLOR) {
        this.STC_COLOR = STC_COLOR;
    }

    public String getSTC_OPACITY() {
        return STC_OPACITY;
    }

    public void setSTC_OPACITY(String STC_OPACITY) {
        this.STC_OPACITY = STC_OPACITY;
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

    public String getSTC_SCALE() {
        return STC_SCALE;
    }

    public void setSTC_SCALE(String STC_SCALE) {
        this.STC_SCALE = STC_SCALE;
    }

    public String getSTKR_PATH() {
        return STKR_PATH;
    }

    public void setSTKR_PATH(String STKR_PATH) {
        this.STKR_PATH = STKR_PATH;
    }

    public String getCOLORTYPE() {
        return COLORTYPE;
    }

    public void setCOLORTYPE(String COLORTYPE) {
        this.COLORTYPE = COLORTYPE;
    }

    public String getSTC_HUE() {
        return STC_HUE;
    }

    public void setSTC_HUE(String STC_HUE) {
        this.STC_HUE = STC_HUE;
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
