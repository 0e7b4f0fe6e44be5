/*
 * Carries one permission name together with the string resource ids for its title and description.
 * It is Parcelable so that PermissionActivity can receive a list of them through intent extras.
 */
package com.cydafen.commonlib.permissions

import android.os.Parcel
import android.os.Parcelable

open class PermissionInfo : Parcelable {
    var permission: String? = ""
    var titleRes: Int = 0
    var descRes: Int = 0
    constructor(permission: String?, titleRes: Int, descRes: Int) {
        this.permission = permission
        this.titleRes = titleRes
        this.descRes = descRes
    }
    /**
     * Fields must be read in the same order writeToParcel writes them: the string first, then the
     * title id, then the description id.
     */
    constructor(inParcel: Parcel) {
        permission = inParcel.readString()
        titleRes = inParcel.readInt()
        descRes = inParcel.readInt()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(permission)
        writeInt(titleRes)
        writeInt(descRes)
    }
    companion object CREATOR : Parcelable.Creator<PermissionInfo> {
        override fun createFromParcel(source: Parcel): PermissionInfo {
            return PermissionInfo(source)
        }

        override fun newArray(size: Int): Array<PermissionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
