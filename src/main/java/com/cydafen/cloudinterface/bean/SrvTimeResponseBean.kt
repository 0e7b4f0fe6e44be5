/*
 * Server time as Gson parses it: nanosecond and second timestamps, each 0 when missing, plus a
 * text form.
 */
package com.cydafen.cloudinterface.bean

import com.google.gson.annotations.SerializedName

class SrvTimeResponseBean {

    @SerializedName("nano_timestamp")
    var nanoTimestamp: Long = 0L

    @SerializedName("now")
    var now: String? = null

    @SerializedName("second_timestamp")
    var secondTimestamp: Long = 0L

}
