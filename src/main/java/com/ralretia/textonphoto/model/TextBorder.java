/*
 * Holds one text border image record parsed from JSON by Gson: its id, full image URL, owning
 * category id and thumbnail URL. Every field is a String, so ids compare with equals rather than
 * ==, and a key missing from the JSON leaves its field null.
 */
package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextBorder {

    @SerializedName("textborder_image_id")
    @Expose
    private String textborderImageId;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Links the record to TextBorderCategory's textborderCategoryId, matched by string equality.
     */
    @SerializedName("textborder_category_id")
    @Expose
    private String textborderCategoryId;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getTextborderImageId() {
        return textborderImageId;
    }

    public void setTextborderImageId(String textborderImageId) {
        this.textborderImageId = textborderImageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTextborderCategoryId() {
        return textborderCategoryId;
    }

    public void setTextborderCategoryId(String textborderCategoryId) {
        this.textborderCategoryId = textborderCategoryId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
