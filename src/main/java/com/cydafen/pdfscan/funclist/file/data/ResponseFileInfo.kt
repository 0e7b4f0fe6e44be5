/*
 * Describes one stored page for the screens and passes it between components as a Parcelable. A
 * page is built from a FileBean through of, which resolves its stored path, or rebuilt from a
 * parcel in the order writeToParcel wrote it. The shape is parsed from shapeJson on first use, and
 * archiveId is looked up in the repository on every read.
 */
package com.cydafen.pdfscan.funclist.file.data

import android.os.Parcel
import android.os.Parcelable
import app.data.file.FileRepository
import com.cydafen.pdfscan.datarepo.bean.FileBean
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx
import com.google.gson.Gson

class ResponseFileInfo(
    val path: String,
    val type: FileType,
    val fileId: String,
    val thumbnailPath: String?,
    val shapeJson: String?,
    val fileSize: Long,
    var pageCount: Int
) : Parcelable {

    /**
     * This is parsed once, on first access. Gson gives null for a null or empty string, so a page
     * without shape data gets a default CutShapeEx.
     */
    val shape by lazy { Gson().fromJson(shapeJson, CutShapeEx::class.java) ?: CutShapeEx() }

    /** The scanned document (folder) the page belongs to. */
    val archiveId: String
        get() = FileRepository.getFileInfo(fileId).parentId

    override fun toString(): String {
        return "ResponseFileInfo(path='$path', type=$type, fileId='$fileId', thumbnailPath=$thumbnailPath)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(type.name)
        parcel.writeString(fileId)
        parcel.writeString(thumbnailPath)
        parcel.writeString(shapeJson)
        parcel.writeLong(fileSize)
        parcel.writeInt(pageCount)
    }

    companion object CREATOR : Parcelable.Creator<ResponseFileInfo> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them, and path, type and fileId
         * must be non-null or the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): ResponseFileInfo {
            return ResponseFileInfo(
                parcel.readString()!!,
                FileType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ResponseFileInfo?> {
            return arrayOfNulls(size)
        }

        /** The stored file (a scanned page) as the screens take it: its place in the file store, type, size and edit (extraData). */
        fun of(bean: FileBean): ResponseFileInfo {
            val path = FileRepository.fileDao.resolvePath(bean.parentId, bean.fileId)
            // The resolved path also serves as the thumbnail. An empty extraData becomes null so
            // shape falls back to the default, and pageCount starts at 0.
            return ResponseFileInfo(path, FileType.valueOf(bean.fileType.toInt()), bean.fileId, path, bean.extraData.ifEmpty { null }, bean.fileSize, 0)
        }
    }

    /**
     * Two pages are equal only when all seven constructor fields match, and hashCode combines the
     * same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseFileInfo) return false
        return this.path == other.path
                && this.type == other.type
                && this.fileId == other.fileId
                && this.thumbnailPath == other.thumbnailPath
                && this.shapeJson == other.shapeJson
                && this.fileSize == other.fileSize
                && this.pageCount == other.pageCount
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + fileId.hashCode()
        result = result * 31 + (thumbnailPath?.hashCode() ?: 0)
        result = result * 31 + (shapeJson?.hashCode() ?: 0)
        result = result * 31 + (fileSize.hashCode())
        // pageCount is mutable, so changing it while the object is a hash set element or map key
        // changes its hash and lookups can miss it.
        result = result * 31 + (pageCount)
        return result
    }

}
