/*
 * Gson model of an upload reply whose nested data carries the file name and task id. The accessors
 * return an empty string or 0 when data, or its file name, is null.
 */
package com.cydafen.cloudinterface.bean.convert.response

import com.google.gson.annotations.SerializedName

class UploadResponseBean {
    @SerializedName("message")
    var message : String? = null

    @SerializedName("data")
    var bean : BaseBean? = null

    fun getTaskFile() : String {
        bean?.let {
            if (it.fileName != null) {
                return it.fileName!!
            }
        }
        return ""
    }

    fun getTaskId() : Int {
        bean?.let {
            return it.taskId
        }
        return 0
    }

    /**
     * Success depends only on a non-zero task id; message is never checked.
     */
    fun isSuccess() : Boolean {
        bean?.let {
            return it.taskId != 0
        }
        return false
    }

    class BaseBean {
        @SerializedName("file_name")
        var fileName : String? = ""

        @SerializedName("task_id")
        var taskId = 0
    }
}
