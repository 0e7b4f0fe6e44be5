/*
 * Carries a scanned archive across Parcel boundaries: its type, id, title, extra text and pages.
 * writeToParcel and createFromParcel must keep the same field order. That order is the type name,
 * the id, the list size, each ResponseFileInfo through its own parcel methods, and then the title
 * and extra.
 */
package com.cydafen.pdfscan.funclist.file.data

import android.os.Parcel
import android.os.Parcelable
import com.cydafen.pdfscan.datarepo.filecore.FileType

class ArchiveResponse(
    val fileType  : FileType,
    val archiveId: String?,
    val fileInfoList: MutableList<ResponseFileInfo>,
    val archiveTitle: String? = "",
    val archiveExtra: String? = null
) : Parcelable {

    override fun toString(): String {
        return "ArchiveResponse(archiveId=$archiveId, fileInfoList=$fileInfoList)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileType.name)
        parcel.writeString(archiveId)
        // The reader uses this count to know how many entries to read back, so an empty list
        // writes 0 and reads back as empty.
        parcel.writeInt(fileInfoList.size)

        fileInfoList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(archiveTitle)
        parcel.writeString(archiveExtra)
    }

    companion object CREATOR : Parcelable.Creator<ArchiveResponse> {
        override fun createFromParcel(parcel: Parcel): ArchiveResponse {
            // The type travels as its enum name, so a missing or unknown name throws here.
            val fileType = FileType.valueOf(parcel.readString()!!)
            val archiveId = parcel.readString()
            val size = parcel.readInt()
            val fileInfoList = mutableListOf<ResponseFileInfo>()
            repeat(size) { fileInfoList.add(ResponseFileInfo.CREATOR.createFromParcel(parcel)) }
            val archiveTitle = parcel.readString()
            val archiveExtra = parcel.readString()

            return ArchiveResponse(fileType, archiveId, fileInfoList, archiveTitle, archiveExtra)
        }

        override fun newArray(size: Int): Array<ArchiveResponse?> {
            return arrayOfNulls(size)
        }
    }
}
