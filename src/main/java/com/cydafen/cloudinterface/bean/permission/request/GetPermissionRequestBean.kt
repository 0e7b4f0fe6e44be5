/*
 * Asks for the state of the permission named by permission_key.
 */
package com.cydafen.cloudinterface.bean.permission.request

import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

class GetPermissionRequestBean(@SerializedName("permission_key") val permissionKey: String) : RequestBaseBean()
