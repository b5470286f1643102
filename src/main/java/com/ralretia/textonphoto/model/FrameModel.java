/*
 * Describes a frame by id, frame count and resource name, and implements Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must use the same field
 * order (int id, int numberFrame, then the string). Otherwise the restored object gets shuffled or
 * misread values.
 */
package com.ralretia.textonphoto.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FrameModel implements Parcelable {
    private int id;
    private int numberFrame;
    private String nameResource;

    public FrameModel() {

    }

    public FrameModel(int id, int numberFrame, String nameResource) {
        this.id = id;
        this.numberFrame = numberFrame;
        this.nameResource = nameResource;
    }

    protected FrameModel(Parcel flag) {
        this.id = flag.readInt();
        this.numberFrame = flag.readInt();
        this.nameResource = flag.readString();
    }

    /**
     * Android calls this Creator to rebuild single instances and typed arrays when unparcelling.
     */
    public static final Creator<FrameModel> CREATOR = new Creator<FrameModel>() {
        @Override
        public FrameModel createFromParcel(Parcel in) {
            return new FrameModel(in);
        }

        @Override
        public FrameModel[] newArray(int size) {
            return new FrameModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumberFrame() {
        return numberFrame;
    }

    public void setNumberFrame(int numberFrame) {
        this.numberFrame = numberFrame;
    }

    public String getNameResource() {
        return nameResource;
    }

    public void setNameResource(String nameResource) {
        this.nameResource = nameResource;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel flag, int i) {
        flag.writeInt(this.id);
        flag.writeInt(this.numberFrame);
        flag.writeString(this.nameResource);
    }
}
