package com.cydafen.pdfscan.appmain

import app.base.cloud.user.observer.UserStateObserver
import com.cydafen.cloudinterface.user.model.LoginInfo

/** A user observer that hears only logins (also each user-info reload). */
abstract class LoginStateListener : UserStateObserver {
    abstract fun onLoginStateChanged(info: LoginInfo)

    override fun onLogin(info: LoginInfo) = onLoginStateChanged(info)
}
