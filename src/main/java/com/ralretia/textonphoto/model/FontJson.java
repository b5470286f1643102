/*
 * Holds one downloadable font entry parsed from JSON: a numeric id, a display name, a country tag
 * and the URL of the font file.
 */
package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FontJson {
    /**
     * id has a getter but no setter, so only Gson reflection fills it; it stays 0 when the key is
     * absent.
     */
    @SerializedName("font_id")
    @Expose
    private int id;
    @SerializedName("font_name")
    @Expose
    private String fontName;
    @SerializedName("font_country")
    @Expose
    private String fontCountry;
    @SerializedName("font_url")
    @Expose
    private String urlFont;

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontCountry() {
        return fontCountry;
    }

    public void setFontCountry(String fontCountry) {
        this.fontCountry = fontCountry;
    }

    public String getUrlFont() {
        return urlFont;
    }

    public void setUrlFont(String urlFont) {
        this.urlFont = urlFont;
    }

    public int getId() {
        return id;
    }
}
