/*
 * Response whose data is a plain string, "" when the key is missing.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import com.google.gson.annotations.SerializedName
import com.cydafen.cloudinterface.bean.ResponseBaseBean

class CommonCfgSetResp : ResponseBaseBean() {

    @SerializedName("data")
    var data: String = ""
}
