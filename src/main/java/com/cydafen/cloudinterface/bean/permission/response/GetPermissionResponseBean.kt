/*
 * Permission answer. permission defaults to an empty one, and adSceneCfg is @Transient, so Gson
 * neither reads nor writes it.
 */
package com.cydafen.cloudinterface.bean.permission.response

import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.cydafen.cloudinterface.bean.adcfg.AdCfgResp
import com.google.gson.annotations.SerializedName

class GetPermissionResponseBean : ResponseBaseBean() {
    @SerializedName("permission")
    var permission = PermissionResponse()

    @Transient
    var adSceneCfg: AdCfgResp? = null
}
