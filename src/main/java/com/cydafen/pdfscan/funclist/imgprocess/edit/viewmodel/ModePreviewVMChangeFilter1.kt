/*
 * Function object that changeFilter hands to ImgDisposeUtil.executeTask as its task; invoking it
 * returns the bean's filter applied to clipBitmap through the ScanBitmapCache singleton.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.viewmodel

import android.graphics.Bitmap
import app.archive.ScanBitmapCache
import com.cydafen.pdfscan.funclist.photograph.PictureBean

class ModePreviewVMChangeFilter1(pictureBean: PictureBean, clipBitmap: Bitmap) : () -> Bitmap {
    private val pictureBean: PictureBean = pictureBean
    private val clipBitmap: Bitmap = clipBitmap

    override fun invoke(): Bitmap {
        return ScanBitmapCache.getInstance().applyFilter(pictureBean, clipBitmap)
    }
}
