package com.cydafen.pdfscan.funclist.photograph;

import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx;

import java.io.Serializable;

/** A picture taken by the camera or picked from the album: its file path. */
public class PictureBean implements Serializable {
    private String path;

    /** Tells pictures of the same file apart. */
    public String id = "";

    /** How the picture is cut, filtered, turned and adjusted. */
    public CutShapeEx cutShape = new CutShapeEx();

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
}
