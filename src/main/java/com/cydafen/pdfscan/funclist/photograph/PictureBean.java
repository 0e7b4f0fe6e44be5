package com.cydafen.pdfscan.funclist.photograph;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A picture taken by the camera or picked from the album: its file path. */
public class PictureBean implements Serializable, Parcelable {
    private String path;

    public PictureBean() {
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
