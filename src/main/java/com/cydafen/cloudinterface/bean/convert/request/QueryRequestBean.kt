/*
 * Gson request body that sends a numeric task_id alongside whatever RequestBaseBean supplies.
 */
package com.cydafen.cloudinterface.bean.convert.request

import com.cydafen.cloudinterface.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

class QueryRequestBean : RequestBaseBean() {
    @SerializedName("task_id")
    var taskId: Int = 0
}
