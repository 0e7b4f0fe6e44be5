// Stands in for the WeChat share content of the WeChat SDK wrapper: title, description and the picture's file path.
package com.cydafen.wxapi.model

class WxMode(var title: String, var description: String) {
    var image: String? = null
}
