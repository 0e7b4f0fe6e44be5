/*
 * Gson request body that sends a filename string alongside whatever RequestBaseBean supplies.
 */
package com.cydafen.cloudinterface.bean.convert.request

import com.cydafen.cloudinterface.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

class UploadRequestBean : RequestBaseBean() {
    @SerializedName("filename")
    var filename : String = ""
}
