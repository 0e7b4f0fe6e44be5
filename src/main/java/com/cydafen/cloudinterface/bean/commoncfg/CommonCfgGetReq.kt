/*
 * Request carrying a required appName under "app_name", plus the inherited common block.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import com.google.gson.annotations.SerializedName
import com.cydafen.cloudinterface.bean.RequestBaseBean

data class CommonCfgGetReq(
    @SerializedName("app_name")
    val appName: String,
): RequestBaseBean(){



}
