/*
 * Carries the settings for opening a web page (address, title, source and feature codes,
 * back-button behaviour and post body) and flattens them into a Parcel, so they can travel inside
 * an Intent or Bundle and be rebuilt on the other side.
 */
package com.cydafen.pdfscan.funclist.webview.model

import android.os.Parcel
import android.os.Parcelable

/**
 * web页面的业务化的参数模型
 */
data class WebParams(
    val url: String?, //url https..
    val title: String?, //标题
    val source: Int?,
    val webFeature: Int?,
    val titleBarBackFinish: Boolean?, //title的返回按钮是否直接finish
    val postData: String?
) : Parcelable {

    /**
     * Reads must stay in exactly the order writeToParcel writes. Each nullable Int, Boolean or
     * String comes back through readValue and a safe cast, so a null that was written stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(String::class.java.classLoader) as? String
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeValue(source)
        parcel.writeValue(webFeature)
        parcel.writeValue(titleBarBackFinish)
        parcel.writeValue(postData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebParams> {
        override fun createFromParcel(parcel: Parcel): WebParams {
            return WebParams(parcel)
        }

        override fun newArray(size: Int): Array<WebParams?> {
            return arrayOfNulls(size)
        }
    }
}
