package com.cydafen.cloudinterface.bean.permission.response

import com.google.gson.annotations.SerializedName

/**
 * limit_type 2 means the limit is per day; remainAdCount is filled on the client from the ad config.
 */
class PermissionResponse {
    @SerializedName("remain_count")
    var remainCount = 0

    @SerializedName("limit_count")
    var limitCount = 0

    @SerializedName("limit_type")
    var limitType = 0

    @Transient
    var remainAdCount = 0
}
