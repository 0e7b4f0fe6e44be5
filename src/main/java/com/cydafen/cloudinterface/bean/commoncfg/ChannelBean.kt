/*
 * Channel record from JSON: integer channel and passed values defaulting to 0, plus a
 * latest-version string.
 */
package com.cydafen.cloudinterface.bean.commoncfg

import com.google.gson.annotations.SerializedName

class ChannelBean {
    @SerializedName("channel")
    var channel: Int = 0

    @SerializedName("passed")
    var passed: Int = 0

    @SerializedName("latest_ver")
    var latestVer: String = ""

}
