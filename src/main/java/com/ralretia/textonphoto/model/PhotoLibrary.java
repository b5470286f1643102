/*
 * Wraps a single photo library string so it can pass through Intents or Bundles as a Parcelable.
 * writeToParcel writes that one string and the Parcel constructor reads it back.
 */
package com.ralretia.textonphoto.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoLibrary implements Parcelable {
    private String photoLibrary;

    public PhotoLibrary(String photoLibrary) {
        this.photoLibrary = photoLibrary;
    }

    public String getPhotoLibrary() {
        return photoLibrary;
    }

    public void setPhotoLibrary(String photoLibrary) {
        this.photoLibrary = photoLibrary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoLibrary);
    }

    protected PhotoLibrary(Parcel in) {
        photoLibrary = in.readString();
    }

    /**
     * Android uses this to rebuild objects and arrays from a Parcel, delegating to the protected
     * constructor.
     */
    public static final Creator<PhotoLibrary> CREATOR = new Creator<PhotoLibrary>() {
        @Override
        public PhotoLibrary createFromParcel(Parcel in) {
            return new PhotoLibrary(in);
        }

        @Override
        public PhotoLibrary[] newArray(int size) {
            return new PhotoLibrary[size];
        }
    };
}
