package com.cydafen.image.core.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    /** The picture at [path], or null when it cannot be read. */
    fun decodeFile(path: String): Bitmap? = BitmapFactory.decodeFile(path)
}
