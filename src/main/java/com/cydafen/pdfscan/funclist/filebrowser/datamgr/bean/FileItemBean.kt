/*
 * Describes one file or folder by its path and reads its name, suffix, size, time and icon from
 * the file system on each access, with nothing cached. It is passed between screens as a
 * Parcelable.
 */
package com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean

import android.os.Parcel
import android.os.Parcelable
import app.docutil.DocTypeUtils
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.common.FileType
import java.io.File
import java.util.Locale

/** A file or folder of the device storage; two beans of one path are equal. */
class FileItemBean(filePath: String, val fileType: FileType) : Parcelable {
    var filePath = filePath
        private set
    var isCollected = false

    val isFolder get() = fileType == FileType.FOLDER
    val fileFullName: String get() = File(filePath).name
    /**
     * Folders keep their whole name, so a folder named a.b stays a.b. For /x/Report.PDF the name
     * is Report.
     */
    val fileName: String get() = if (isFolder) fileFullName else File(filePath).nameWithoutExtension
    val fileSuffix: DocSuffix
        get() = if (isFolder) DocSuffix.NONE else DocTypeUtils.parseSuffix(File(filePath).extension.lowercase(Locale.ROOT))
    val fileLength get() = File(filePath).length()
    val modifyTime get() = File(filePath).lastModified()
    val fileIconResId get() = DocTypeUtils.getIconRes(fileType, fileSuffix)

    /** The file was renamed or moved to newPath. */
    fun rename(newPath: String) {
        filePath = newPath
    }

    /**
     * Equality and hash follow filePath alone, so rename changes both. Take a bean out of hashed
     * sets or map keys before renaming it.
     */
    override fun equals(other: Any?) = other is FileItemBean && other.filePath == filePath

    override fun hashCode() = filePath.hashCode()

    override fun describeContents() = 0

    /**
     * Writes the path, the type name and the collected flag in the same order that
     * createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(fileType.name)
        parcel.writeInt(if (isCollected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FileItemBean> {
        override fun createFromParcel(parcel: Parcel) =
            FileItemBean(parcel.readString()!!, FileType.valueOf(parcel.readString()!!)).apply { isCollected = parcel.readInt() == 1 }

        override fun newArray(size: Int) = arrayOfNulls<FileItemBean>(size)
    }
}
