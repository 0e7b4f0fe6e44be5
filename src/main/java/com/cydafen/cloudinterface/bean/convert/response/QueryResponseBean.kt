/*
 * Gson model of a task query reply: a message, a code and a nested data object. The helpers read
 * only data's result and progress fields, and they fall back to false or 0 when data is null.
 */
package com.cydafen.cloudinterface.bean.convert.response

import com.google.gson.annotations.SerializedName

class QueryResponseBean {
    @SerializedName("message")
    var message : String? = null

    @SerializedName("code")
    var code = 0

    @SerializedName("data")
    var dataResult : RespQueryDataBean? = null

    /**
     * True only when data is present and result equals 1; a result of 2 is reported by isSuccess
     * instead.
     */
    fun isConverting() : Boolean {
        return dataResult?.let { it.result == 1 } ?: false
    }


    /**
     * True only for result 2, so any other value, such as 0, 1 or 3, yields false.
     */
    fun isSuccess() : Boolean {
        return dataResult?.let { it.result == 2 } ?: false
    }

    fun progress() : Int {
        return dataResult?.let { it.progress } ?: 0
    }

    class RespQueryDataBean {
        @SerializedName("result")
        var result = 0

        @SerializedName("operation")
        var operation : String? = null

        @SerializedName("status")
        var status : String? = null

        @SerializedName("progress")
        var progress = 0

        @SerializedName("task_id")
        var taskId = 0

        @SerializedName("error")
        var error : String? = null

    }
}
