// Stands in for the WeChat SDK wrapper's kind of shared content.
package com.cydafen.wxapi.share

enum class WXShareType {
    IMAGE
}
