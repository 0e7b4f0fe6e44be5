package com.cydafen.img.picker

import android.app.Activity
import android.content.Intent
import com.cydafen.img.picker.model.AlbumImage

/**
 * The album: lists the pictures of the device storage (ImagePickerActivity) and hands the picked
 * ones to [callback], in the order they were picked. Mode 1 picks up to a limit, 0 picks one.
 */
class ImagePicker2 private constructor(
    private val activity: Activity,
    internal val callback: (ArrayList<AlbumImage>) -> Unit
) {
    class Config {
        var showCamera = true
        var showGif = true
        var multiSelect = false
        var limit = 1
        var enableCrop = false
        var scaleX = 0
        var scaleY = 0
    }

    val config = Config()

    fun setMode(mode: Int, limit: Int) {
        config.multiSelect = mode == 1
        config.limit = if (mode == 1) limit else 1
    }

    fun showCamera(show: Boolean) = apply { config.showCamera = show }

    fun showGif(show: Boolean) = apply { config.showGif = show }

    fun enableCrop(enable: Boolean) = apply { config.enableCrop = enable }

    fun requiredScale(x: Int, y: Int) = apply {
        config.scaleX = x
        config.scaleY = y
    }

    fun start() {
        current = this
        activity.startActivity(Intent(activity, ImagePickerActivity::class.java))
    }

    fun show() = start()

    companion object {
        /** The picker the album screen serves; one at a time. */
        internal var current: ImagePicker2? = null

        fun build(activity: Activity, callback: (ArrayList<AlbumImage>) -> Unit) = ImagePicker2(activity, callback)

        fun create(activity: Activity, callback: (ArrayList<AlbumImage>) -> Unit) = ImagePicker2(activity, callback)
    }
}
