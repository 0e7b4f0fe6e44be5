/*
 * Mutable VIP record whose fields default to zero, or an empty package string.
 */
package com.cydafen.cloudinterface.user.model

class VipInfo {
    /**
     * 用户vip到期时间
     */
    var expireTime: Long = 0

    var isVip: Int = 0

    /**
     * vip等级
     */
    var level: Int = 0

    var payTimes: Int = 0

    /**
     * 用户vip的包类型
     */
    var vipPackage: String = ""
}
