/*
 * Asks the server to deduct count uses of the permission named by permission_key.
 */
package com.cydafen.cloudinterface.bean.permission.request

import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

class DoDeducePermissionCountRequestBean(
    @SerializedName("permission_key") val permissionKey: String,
    @SerializedName("count") val count: Int
) : RequestBaseBean()
