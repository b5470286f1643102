/*
 * Describes an editable background of one of two kinds: a start and end color pair (type COLOR) or
 * an image link with an optional thumbnail link (type IMAGE). The constructor chosen sets the type
 * and leaves the other kind's fields at their defaults, so readers should branch on getType before
 * using colors or links. The changer flag can mark the background as modified.
 */
package com.ralretia.textonphoto.model;

public class EditBackground {
    public static int COLOR = 1;
    public static int IMAGE = 2;

    /**
     * Start and end colors are set only by the two-int constructor, the setters or the copy
     * constructor.
     */
    private int clorStart;
    private int colorEnd;
    private int type;
    private String link; //image color-> link ảnh chính
    private String linkThumnai; //image color-> link ảnh thu nhỏ
    private boolean changer = false;

    public EditBackground(int clorStart, int colorEnd) {
        this.clorStart = clorStart;
        this.colorEnd = colorEnd;
        this.type = COLOR;
    }

    /**
     * Copies link, type, both colors and thumbnail but not changer, so every copy starts with
     * changer false.
     */
    public EditBackground(EditBackground border) {
        this.link = border.getLink();
        this.type = border.getType();
        this.colorEnd = border.getColorEnd();
        this.clorStart = border.getClorStart();
        this.linkThumnai = border.getLinkThumnai();
    }

    public EditBackground(String link) {
        this.link = link;
        this.type = IMAGE;
    }
    public EditBackground(String link, String thumnai) {
        this.link = link;
        this.type = IMAGE;
        this.linkThumnai=thumnai;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getClorStart() {
        return clorStart;
    }

    public void setClorStart(int clorStart) {
        this.clorStart = clorStart;
    }

    public int getColorEnd() {
        return colorEnd;
    }

    public void setColorEnd(int colorEnd) {
        this.colorEnd = colorEnd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChanger() {
        return changer;
    }

    public String getLinkThumnai() {
        return linkThumnai;
    }

    public void setLinkThumnai(String linkThumnai) {
        this.linkThumnai = linkThumnai;
    }

    public void setChanger(boolean changer) {
        this.changer = changer;
    }
}
