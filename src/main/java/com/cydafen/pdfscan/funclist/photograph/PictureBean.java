package com.cydafen.pdfscan.funclist.photograph;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx;

import java.io.Serializable;

/** A picture taken by the camera or picked from the album: its file path. */
public class PictureBean implements Serializable, Parcelable {
    private String path;

    /** Tells pictures of the same file apart. */
    public String id = "";

    /** How the picture is cut, filtered, turned and adjusted. */
    public CutShapeEx cutShape = new CutShapeEx();

    public PictureBean() {
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
        id = in.readString();
        cutShape = (CutShapeEx) in.readSerializable();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public CutShapeEx getEditInfo() {
        return cutShape;
    }

    public CutShapeEx getScanParams() {
        return cutShape;
    }

    public CutShapeEx getAdjustParams() {
        return cutShape;
    }

    /** The picture a scanned document keeps: the file as taken; its edits go with it as cutShape. */
    public String getCutPath() {
        return path;
    }

    /** Changes whenever the cut changes, so cached cuts of other frames are not taken for this one. */
    public String getCacheKey() {
        return path + "_" + id + "_" + java.util.Arrays.toString(cutShape.getPoints());
    }

    public String cacheKey() {
        return getCacheKey();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(id);
        dest.writeSerializable(cutShape);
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
