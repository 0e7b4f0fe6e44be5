package com.cydafen.cloudinterface.user.model

/**
 * 登录状态
 */
sealed class LoginState {
    /**
     * 空闲状态
     */
    object IDLE : LoginState()
    /**
     * 正在登录
     */
    object LOGINING : LoginState()
    /**
     * 登录成功
     */
    object SUCCESS : LoginState()
}
