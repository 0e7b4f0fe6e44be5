/*
 * Gates a click in the VIP dialog behind login. A tourist must log in first when the cloud config
 * says paying needs login. Every other user goes straight to onLoginResult(true).
 */
package com.cydafen.pdfscan.funclist.docconvert.view

import android.app.Activity
import android.view.View

import app.account.login.doLogin
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr

class InitDataClickListener(val view: VipDlgContentView, val activity: Activity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (User.getInstance().isTourist() &&
            CloudCfgMgr.globalBean?.isPayNeedLogin() == true) {
            activity.doLogin {
                // When the login reports false, the callback is not called at all.
                if (it) {
                    view.callBack?.onLoginResult(true)
                }
            }
        } else {
            view.callBack?.onLoginResult(true)
        }
    }
}
