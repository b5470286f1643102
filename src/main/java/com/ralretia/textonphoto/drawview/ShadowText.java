/*
 * Holds a text shadow's radius, x and y offsets and color, and can travel in a Parcel.
 * writeToParcel writes the fields in the order radius, dowX, dowY, color, and the Parcel
 * constructor must read them back in that same order.
 */
package com.ralretia.textonphoto.drawview;

import android.os.Parcel;
import android.os.Parcelable;

public class ShadowText implements Parcelable {

    private float radius;
    private float dowX;
    private float dowY;
    private int color;

    public ShadowText(int color, float radius, float dowX, float dowY) {
        this.radius = radius;
        this.dowX = dowX;
        this.dowY = dowY;
        this.color = color;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDowX() {
        return dowX;
    }

    public void setDowX(float dowX) {
        this.dowX = dowX;
    }

    public float getDowY() {
        return dowY;
    }

    public void setDowY(float dowY) {
        this.dowY = dowY;
    }

    public int getShadowColor() {
        return color;
    }

    public void setShadowColor(int color) {
        this.color = color;
    }

    /**
     * The int offsets are stored as floats.
     */
    public void setShadowXy(int x, int y) {
        this.dowX = x;
        this.dowY = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the field order here needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.radius);
        parcel.writeFloat(this.dowX);
        parcel.writeFloat(this.dowY);
        parcel.writeInt(this.color);
    }

    public static final Parcelable.Creator<ShadowText> CREATOR = new Parcelable.Creator<ShadowText>() {
        public ShadowText createFromParcel(Parcel in) {
            return new ShadowText(in);
        }

        public ShadowText[] newArray(int size) {
            return new ShadowText[size];
        }
    };

    /**
     * Leaves every field at zero.
     */
    public ShadowText() {
    }

    protected ShadowText(Parcel in) {
        this.radius = in.readFloat();
        this.dowX = in.readFloat();
        this.dowY = in.readFloat();
        this.color = in.readInt();
    }
}
