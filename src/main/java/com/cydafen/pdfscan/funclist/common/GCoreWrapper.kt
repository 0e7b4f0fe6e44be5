package com.cydafen.pdfscan.funclist.common

import app.data.file.FileRepository
import app.util.ShareWrapper
import com.cydafen.pdfscan.funclist.docconvert.ConvertDataMgr
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.DataManager

/**
 * The app-wide core: its companion is the one instance, which hands out the shared managers.
 * Callers reach it as GCoreWrapper.instance, instance(), getInstance(), get(), getCore(), core(),
 * current() or, from Java, GCoreWrapper.Companion.
 */
open class GCoreWrapper private constructor() {
    /** The user's documents on the device: categories, favourites, recent files. */
    val dataManager by lazy { DataManager() }
    val shareWrapper by lazy { ShareWrapper() }
    /** The current picture mode, source and asking screen; reached under each of these names. */
    val pictureConfig by lazy { PictureConfig() }
    val funcData get() = pictureConfig
    val settings get() = pictureConfig
    val pictureModeManager get() = pictureConfig
    val config get() = pictureConfig
    /** The cloud document conversion client; callers name it convertDataMgr or converter. */
    val convertDataMgr by lazy { ConvertDataMgr() }
    val converter get() = convertDataMgr
    /** The user's file store (scanned documents), reached as core.fileManager. */
    @get:JvmName("getCoreWrapper") val core get() = this
    val fileManager get() = FileRepository
    /** Where a scanned page's picture is. */
    val imgPathHelper by lazy { ImgPathHelper() }

    companion object : GCoreWrapper() {
        @JvmField
        val instance: GCoreWrapper = this

        @JvmStatic fun instance() = instance
        @JvmStatic fun getInstance() = instance
        @JvmStatic fun get() = instance
        @JvmStatic fun getCore() = instance
        @JvmStatic fun core() = instance
        @JvmStatic fun current() = instance
    }
}
