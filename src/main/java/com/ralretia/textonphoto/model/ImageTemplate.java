/*
 * Holds a template image's id and URL, filled from JSON by Gson and passed between Android
 * components as a Parcelable. Both paths use the same two string fields. The Parcel constructor
 * must read imageId and then imageUrl, the order in which writeToParcel writes them.
 */
package com.ralretia.textonphoto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageTemplate implements Parcelable {

    @SerializedName("image_id")
    @Expose
    private String imageId;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    protected ImageTemplate(Parcel in) {
        imageId = in.readString();
        imageUrl = in.readString();
    }

    /**
     * Lets Gson and plain callers create an empty instance; the protected Parcel constructor is
     * used only through CREATOR.
     */
    public ImageTemplate() {
    }

    public static final Creator<ImageTemplate> CREATOR = new Creator<ImageTemplate>() {
        @Override
        public ImageTemplate createFromParcel(Parcel in) {
            return new ImageTemplate(in);
        }

        @Override
        public ImageTemplate[] newArray(int size) {
            return new ImageTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageId);
        dest.writeString(imageUrl);
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
