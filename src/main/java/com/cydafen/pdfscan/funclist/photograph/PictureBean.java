package com.cydafen.pdfscan.funclist.photograph;

import java.io.Serializable;

/** A picture taken by the camera or picked from the album: its file path. */
public class PictureBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
