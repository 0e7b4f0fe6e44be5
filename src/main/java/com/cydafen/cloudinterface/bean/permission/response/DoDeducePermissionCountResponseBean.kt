/*
 * Answer to a deduction; permission holds the returned counts, or null when the answer has none.
 */
package com.cydafen.cloudinterface.bean.permission.response

import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class DoDeducePermissionCountResponseBean : ResponseBaseBean() {
    @SerializedName("permission")
    var permission: PermissionResponse? = null
}
