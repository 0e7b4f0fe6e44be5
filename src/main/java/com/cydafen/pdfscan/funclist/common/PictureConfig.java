package com.cydafen.pdfscan.funclist.common;

import com.cydafen.pdfscan.common.Mode;

/**
 * What the current pictures are for (picture mode), where they come from (camera, album, files)
 * and which screen asked for them. The camera and the pickers set it; the editing screens read it.
 */
public class PictureConfig {
    private Mode.PictureMode pictureMode = Mode.PictureMode.DEFAULT;
    private Mode.PictureGetType pictureGetType = Mode.PictureGetType.CAMERA;
    private Mode.PictureFrom pictureFrom = Mode.PictureFrom.HOME_TAB;

    public Mode.PictureMode getPictureMode() {
        return pictureMode;
    }

    public void setPictureMode(Mode.PictureMode pictureMode) {
        this.pictureMode = pictureMode;
    }

    public Mode.PictureGetType getPictureGetType() {
        return pictureGetType;
    }

    public void setPictureGetType(Mode.PictureGetType pictureGetType) {
        this.pictureGetType = pictureGetType;
    }

    public Mode.PictureFrom getPictureFrom() {
        return pictureFrom;
    }

    public void setPictureFrom(Mode.PictureFrom pictureFrom) {
        this.pictureFrom = pictureFrom;
    }
}
