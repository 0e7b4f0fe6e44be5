// Stands in for the WeChat SDK wrapper's share target.
package com.cydafen.wxapi.share

enum class WXShareTo {
    Friend,
    Moment
}
