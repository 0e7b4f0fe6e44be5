// Stands in for the WeChat share content of the WeChat SDK wrapper: title, description and picture.
package com.cydafen.wxapi.model

import android.graphics.Bitmap

class WxMode(var title: String, var description: String) {
    var image: Bitmap? = null
}
