package com.cydafen.pdfscan.funclist.docconvert.view

import android.app.Activity
import android.view.View
import app.kit.tools.AppKit
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr

/**
 * The VIP sheet's main button: when paying needs an account a tourist logs in first; the sheet's
 * callback hears whether the user may go on.
 */
class PositiveClickListener(private val view: VipDlgContentView, private val activity: Activity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (User.getInstance().isTourist() && CloudCfgMgr.globalBean.isPayNeedLogin()) {
            AppKit.checkLogin(activity) { ok -> view.callBack?.onLoginResult(ok) }
        } else {
            view.callBack?.onLoginResult(true)
        }
    }
}
