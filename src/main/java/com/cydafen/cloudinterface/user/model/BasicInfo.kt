package com.cydafen.cloudinterface.user.model

/**
 * 用户基础信息
 */
class BasicInfo {
    /**
     * 用户头像
     */
    var avatar: String? = null

    /**
     * 是否手机认证
     */
    var isMobileVerified: Int = 0

    /**
     * 脱敏手机号
     */
    var maskMobile: String? = null

    /**
     * 手机号
     */
    var mobile: String? = null

    /**
     * 用户昵称
     */
    var nickname: String? = null

    /**
     * 注册时间
     */
    var registerTime: String? = null
}
