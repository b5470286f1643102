/*
 * Holds one decoration image record parsed from JSON by Gson, mapping each snake_case key to a
 * String field. When Gson is built to require @Expose, only fields marked with it are read or
 * written. Every value, priority included, stays a string, so any numeric sorting must parse it
 * first.
 */
package com.ralretia.textonphoto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Decorate {

    @SerializedName("decorate_image_id")
    @Expose
    private String decorateImageId;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("decorate_category_id")
    @Expose
    private String decorateCategoryId;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Declared below its accessors but serialized like the other fields, since Gson finds fields
     * by annotation, not by position.
     */
    @SerializedName("priority")
    @Expose
    private String priority;


    public String getDecorateImageId() {
        return decorateImageId;
    }

    public void setDecorateImageId(String decorateImageId) {
        this.decorateImageId = decorateImageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDecorateCategoryId() {
        return decorateCategoryId;
    }

    public void setDecorateCategoryId(String decorateCategoryId) {
        this.decorateCategoryId = decorateCategoryId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
