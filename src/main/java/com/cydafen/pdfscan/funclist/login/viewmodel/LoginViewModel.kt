package com.cydafen.pdfscan.funclist.login.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cloud.api.CloudAPIBuilder
import app.cloud.api.CloudRequests
import app.core.cloud.user.callback.LoginCallback
import app.core.cloud.user.callback.UnbindCallback
import com.cydafen.cloudinterface.bean.login.request.SendSMSCodeReqBean
import com.cydafen.cloudinterface.bean.login.response.LoginResponseBean
import com.cydafen.cloudinterface.bean.login.response.SendSMSCodeRespBean
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.cloudinterface.user.model.LoginType
import com.cydafen.cloudinterface.user.model.UnbindType
import com.cydafen.wxapi.WXApi
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Sign-in and account binding for LoginActivity and ProfileActivity. Results reach the callers as codes: 0 success,
 * 1 empty phone number, 2 invalid phone number, else the server's ret (-1 when the request failed).
 */
class LoginViewModel : ViewModel() {
    val getSmsEvent = MutableLiveData<SendSMSCodeRespBean?>()
    val loginEvent = MutableLiveData<LoginResponseBean?>()

    @SuppressLint("CheckResult")
    fun getSms(phone: String, result: (Int) -> Unit) {
        val check = checkPhone(phone)
        if (check != 0) return result(check)
        val bean = SendSMSCodeReqBean(phone)
        CloudAPIBuilder.build(bean, true).sendSMSCode(bean)
            .subscribeOn(CloudRequests.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getSmsEvent.value = it
                result(it.code())
            }, { result(-1) })
    }

    fun login(phone: String, code: String, result: (Int) -> Unit) {
        val check = checkPhone(phone)
        if (check != 0) return result(check)
        bind(LoginType.PHONE, code, phone, result)
    }

    fun wxLogin(result: (Int) -> Unit) {
        WXApi.getInstance().auth { code -> bind(LoginType.WX, code, "", result) }
    }

    fun bindWechat(result: (Int) -> Unit) = wxLogin(result)

    fun reloadUserInfo(result: (Int) -> Unit) {
        UserBehavior.getInstance().loadUserInfo(unbindCallback(result))
    }

    fun unbind(type: UnbindType, result: (Int) -> Unit, code: String) {
        UserBehavior.getInstance().unbind(type, code, unbindCallback(result))
    }

    /** An account may drop one of its bindings only while it has both. */
    fun appendUnbindState(weChatBound: Boolean, mobileBound: Boolean) = weChatBound && mobileBound

    private fun checkPhone(phone: String) = when {
        phone.isEmpty() -> 1
        !phone.matches(Regex("1\\d{10}")) -> 2
        else -> 0
    }

    private fun bind(type: LoginType, code: String, phone: String, result: (Int) -> Unit) {
        val behavior = UserBehavior.getInstance()
        behavior.bindAccount(behavior.buildLoginRequest(type, code, phone), object : LoginCallback {
            override fun onSuccess() = result(0)

            override fun onFail(code: Int, msg: String?) = result(code)
        })
    }

    private fun unbindCallback(result: (Int) -> Unit) = object : UnbindCallback {
        override fun onSuccess() = result(0)

        override fun onFail(code: Int, msg: String?) = result(code)
    }
}
