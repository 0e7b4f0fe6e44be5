// Stands in for the WeChat SDK wrapper's pay error code.
package com.cydafen.wxapi.pay

enum class WXPayResultCode {
    ERROR
}
