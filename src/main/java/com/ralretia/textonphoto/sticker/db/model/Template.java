/*
 * Holds one stored template as a mutable bean: each field has a plain getter and setter pair, with
 * no validation, parsing or conversion in between, so values come back exactly as they were set.
 */
package com.ralretia.textonphoto.sticker.db.model;

/**
 * One row of TEMPLATES (see TemplateDao_Impl): a stored canvas layout. The text fields stay strings
 * as stored; ratio is "width:height".
 */
public class Template {

    /**
     * Stays 0 until setId is called; nothing here assigns or checks it.
     */
    private int id;
    private String thumbUri;
    private String frameName;
    /**
     * Kept unparsed, so callers must split the string themselves, and a null or malformed value is
     * returned as is.
     */
    private String ratio;
    private String profileType;
    /**
     * Like the other string fields, this is null until set, so an unset field and a stored null
     * look the same to callers.
     */
    private String seekValue;
    private String type;
    private String tempPath;
    private String tempColor;
    private String overlayName;
    private String overlayOpacity;
    private String overlayBlur;
    /**
     * The int fields default to 0 until set, so an unset value cannot be told apart from an
     * explicit zero.
     */
    private int displaySeq;
    private int screenWidth;
    private int screenHeight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored string reference; no URI parsing happens here.
     */
    public String getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    public String getFrameName() {
        return frameName;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    public String getRatio() {
        return ratio;
    }

    /**
     * Stores the string as given, without checking the width:height form.
     */
    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getProfileType() {
        return profileType;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public String getSeekValue() {
        return seekValue;
    }

    public void setSeekValue(String seekValue) {
        this.seekValue = seekValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getTempColor() {
        return tempColor;
    }

    public void setTempColor(String tempColor) {
        this.tempColor = tempColor;
    }

    public String getOverlayName() {
        return overlayName;
    }

    public void setOverlayName(String overlayName) {
        this.overlayName = overlayName;
    }

    public String getOverlayOpacity() {
        return overlayOpacity;
    }

    public void setOverlayOpacity(String overlayOpacity) {
        this.overlayOpacity = overlayOpacity;
    }

    public String getOverlayBlur() {
        return overlayBlur;
    }

    public void setOverlayBlur(String overlayBlur) {
        this.overlayBlur = overlayBlur;
    }

    public int getDisplaySeq() {
        return displaySeq;
    }

    public void setDisplaySeq(int displaySeq) {
        this.displaySeq = displaySeq;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Accepts any int, including zero or negatives; no range is enforced for either screen size.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }
}
