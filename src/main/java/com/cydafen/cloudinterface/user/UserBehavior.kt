/*
 * Runs the user's account flows (login, account binding, user-info reload, logout and unbind) on a
 * single shared instance, each as an RxJava chain. The chains do network work on the io scheduler
 * or the CloudExecutor pool and switch to the main thread to update the shared User and call back.
 * login and bindAccount share loginCallback and loginState: they start only when the state is
 * IDLE, then set it to LOGINING, and only notifyLoginResult clears the callback and sets it back
 * to IDLE. After a successful login response a VIP request follows, and applyVipInfo stores the
 * result, saves the cache and notifies User's state observers.
 */
package com.cydafen.cloudinterface.user

import android.annotation.SuppressLint
import app.cloud.api.CloudAPIBuilder
import app.cloud.api.CloudRequests
import app.cloud.user.FastLoginConsumer
import app.cloud.user.FastLoginErrorConsumer
import app.cloud.user.FastLoginVipConsumer
import app.cloud.user.FastLoginVipMapper
import app.cloud.user.TouristErrorConsumer
import app.cloud.user.TouristLoginConsumer
import app.cloud.user.TouristLoginVipMapper
import app.cloud.user.TouristVipConsumer
import app.cloud.user.UnbindErrorConsumer
import app.cloud.user.UnbindSuccessConsumer
import app.core.cloud.user.callback.LoginCallback
import app.core.cloud.user.callback.UnbindCallback
import app.log.AppLog
import app.util2.AppUtil
import app.base.common.util.RenameFileRequest
import app.core.util.report.CmaterUtil
import com.google.gson.Gson
import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.cydafen.cloudinterface.bean.login.request.LoginRequestBean
import com.cydafen.cloudinterface.bean.login.request.Mobile
import com.cydafen.cloudinterface.bean.login.request.Wx
import com.cydafen.cloudinterface.bean.login.response.LoginResponseBean
import com.cydafen.cloudinterface.bean.logout.request.UnbindReqBean
import com.cydafen.cloudinterface.bean.vip.VipInfoResp
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import com.cydafen.cloudinterface.user.model.LoginState
import com.cydafen.cloudinterface.user.model.LoginType
import com.cydafen.cloudinterface.user.model.UnbindType
import com.cydafen.cloudinterface.user.model.VipInfo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

class UserBehavior private constructor() {
    companion object {
        /**
         * Marker string: bindAccount puts it in the msg of a locally built response, and
         * CachedResponseFilter checks msg against it to tell that response apart from a real
         * server reply.
         */
        val touristCacheName = AppUtil.AppConfig.baseName() + ".tourist.cache"
        /**
         * SYNCHRONIZED lazy, so concurrent first calls to getInstance still create exactly one
         * UserBehavior.
         */
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserBehavior() }

        @JvmStatic
        fun getInstance() = instance.value
    }

    // callback of the running login task
    private var loginCallback: LoginCallback? = null
    /**
     * Gate shared by login and bindAccount; notifyLoginResult is the only place that sets it back
     * to IDLE.
     */
    private var loginState: LoginState = LoginState.IDLE

    fun login(callback: LoginCallback?) {
        // A rejected call never stores its callback, so that caller receives no result at all.
        if (loginState != LoginState.IDLE) {
            AppLog.logger.info("UserBehavior", "another user login task executing, ignore...")
            return
        }
        loginCallback = callback

        // run yields null when loginInfo is null, and the == true check turns that into the
        // tourist branch. Blank values count as missing here, while TouristLoginInfoSource checks
        // only for empty; for example, uid " " goes to tourist login here but counts as cached in
        // bindAccount.
        if (User.getInstance().loginInfo?.run { !uid.isNullOrBlank() && !token.isNullOrBlank() } == true) {
            // 已登录
            AppLog.logger.info("UserBehavior", "login fastLogin")
            // 快速登录
            CloudRequests.fastLogin(buildLoginRequest(LoginType.FAST))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(FastLoginConsumer(this@UserBehavior))
                .observeOn(Schedulers.io())
                .flatMap(FastLoginVipMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FastLoginVipConsumer(this@UserBehavior),
                    FastLoginErrorConsumer(this@UserBehavior)
                )
        } else {
            AppLog.logger.info("UserBehavior", "login touristLogin")
            // 未登录
            CloudRequests.touristLogin(buildLoginRequest(LoginType.TOURIST))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(TouristLoginConsumer(this@UserBehavior))
                .observeOn(Schedulers.io())
                .flatMap(TouristLoginVipMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TouristVipConsumer(this@UserBehavior),
                    TouristErrorConsumer(this@UserBehavior)
                )
        }
        // The chains deliver through observeOn(mainThread), which posts to the main looper, so
        // this assignment happens before any consumer in them can run.
        loginState = LoginState.LOGINING
    }

    /**
     * Emits a single Boolean saying whether User already holds a non-empty uid and token;
     * bindAccount uses it to skip the tourist request.
     */
    class TouristLoginInfoSource : ObservableOnSubscribe<Boolean> {
        override fun subscribe(it: ObservableEmitter<Boolean>) {
            AppLog.logger.info("UserBehavior", "read tourist login info")
            val hasCache =
                User.getInstance().loginInfo?.run { !uid.isNullOrEmpty() && !token.isNullOrEmpty() }
                    ?: false
            it.onNext(hasCache)
        }

        companion object {
            val instance = TouristLoginInfoSource()
        }
    }


    class CachedResponseFilter : Consumer<LoginResponseBean> {
        override fun accept(it: LoginResponseBean) {
            // A non-zero or null ret, or the synthetic cache response (ret 0, msg equal to
            // touristCacheName), leaves User untouched; only a real successful reply is applied.
            if (it.common?.ret == 0 && it.common.msg != touristCacheName) {
                User.getInstance().updateFromLoginResponse(it)
            } else {
                AppLog.logger.info("UserBehavior", "ignore this resp since it's create from cache")
            }
        }

        companion object {
            val instance = CachedResponseFilter()
        }
    }

    /**
     * A failed tourist step becomes an error, which skips binding and reaches bindAccount's error
     * handler, where it is reported as code -1. Otherwise the bind request is sent on the
     * CloudExecutor pool.
     */
    private class BindAccountMapper(private val request: LoginRequestBean) : Function<LoginResponseBean, ObservableSource<LoginResponseBean>> {
        override fun apply(it: LoginResponseBean): ObservableSource<LoginResponseBean> =
            if (it.common?.ret != 0) {
                Observable.error(IllegalStateException("failed to fetch tourist uid/token"))
            } else {
                AppLog.logger.info("UserBehavior", "request account binding, type: ${request.loginType}")
                CloudAPIBuilder.build(request, true)
                    .bind(request)
                    .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
            }
    }

    /**
     * Ignores its input. It is reached only after the bind result passed the ret == 0 check,
     * because the throw there ends the chain first.
     */
    private class VipInfoRequestMapper : Function<LoginResponseBean, ObservableSource<VipInfoResp>> {
        override fun apply(it: LoginResponseBean): ObservableSource<VipInfoResp> {
            AppLog.logger.info("UserBehavior", "[bindImpl] ready to fetch vip info")
            return CloudRequests.fetchVipInfo()
        }

        companion object {
            val instance = VipInfoRequestMapper()
        }
    }

    @SuppressLint("CheckResult")
    fun bindAccount(request: LoginRequestBean, callback: LoginCallback? = null) {
        if (loginState != LoginState.IDLE) {
            AppLog.logger.info("UserBehavior", "another user login task executing, ignore...")
            return
        }
        loginCallback = callback
        Observable
            .create(TouristLoginInfoSource.instance)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // false means no cached credentials, so a real tourist login must run before
                // binding.
                if (!it) {
                    AppLog.logger.info("UserBehavior", "no local cache user login info, request tourist login")
                    CloudRequests.touristLogin(buildLoginRequest(LoginType.TOURIST))
                } else {
                    // Stands in for the tourist reply when credentials are cached. Setting
                    // common.ret without a safe call requires that a new LoginResponseBean already
                    // has a non-null common.
                    val mockResp = LoginResponseBean().apply {
                        common.ret = 0
                        common.msg = touristCacheName
                    }
                    Observable.just(mockResp)
                }
            }
            .doOnNext(CachedResponseFilter.instance)
            // 请求帐号绑定
            .flatMap(BindAccountMapper(request))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Reports the result and resets loginCallback and loginState before the ret check
                // below. So when the throw reaches the error handler, its notifyLoginResult finds
                // no callback to call.
                processLoginResult(it)

                if (it.common?.ret != 0) {
                    AppLog.logger.info(
                        "UserBehavior",
                        "failed to bind account, type: ${request.loginType}"
                    )
                    throw IllegalStateException("failed to bind account, type: ${request.loginType}")
                } else {
                    AppLog.logger.info("UserBehavior", "bind account success")
                }
            }
            .observeOn(Schedulers.io()) // 请求VIP信息
            .flatMap(VipInfoRequestMapper.instance)
            // 主线程执行，更新缓存并通知登录结果
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    AppLog.logger.info("UserBehavior", "[bindImpl] fetch vip info succeed")
                    // The login result has already been reported; a non-zero VIP code is only
                    // logged inside applyVipInfo.
                    applyVipInfo(it)
                },
                {
                    // Catches tourist-login failures, BindAccountMapper errors, the bind failure
                    // thrown above and network errors alike, all reported with code -1.
                    AppLog.logger.error(
                        "UserBehavior",
                        "bind account error occur, loginType: ${request.loginType}, errMsg: ${it.message}"
                    )
                    // 登录失败
                    notifyLoginResult(false, -1, it.message)
                }
            )

        // bindAccount, like login, runs only when loginState is IDLE; it marks the state busy so
        // concurrent login calls are ignored until a result is notified.
        loginState = LoginState.LOGINING
    }

    /**
     * Does not touch loginState or loginCallback, so it can run during a login. The caller owns
     * the returned Disposable.
     */
    @SuppressLint("CheckResult")
    fun loadUserInfo(callback: UnbindCallback? = null): Disposable {
        val bean = RequestBaseBean()
        return CloudAPIBuilder.build(bean, true)
            .getUserInfo(bean)
            .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(UserInfoCallbackConsumer(callback))
            .observeOn(Schedulers.io())
            .flatMap(ReloadVipInfoMapper.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // onSuccess is called even when applyVipInfo only logs a non-zero VIP code.
                applyVipInfo(it); callback?.onSuccess()
            }, UserInfoErrorConsumer(callback))

    }

    private class ReloadVipInfoMapper : Function<LoginResponseBean, ObservableSource<VipInfoResp>> {
        override fun apply(it: LoginResponseBean): ObservableSource<VipInfoResp> {
            // Returns empty rather than an error, so a failed reply is reported only once, by
            // UserInfoCallbackConsumer, and not again by the error consumer.
            return if (it.common?.ret != 0) Observable.empty<VipInfoResp>() else CloudRequests.fetchVipInfo()
        }

        companion object {
            val instance = ReloadVipInfoMapper()
        }
    }

    class UserInfoCallbackConsumer(private val callback: UnbindCallback?) : Consumer<LoginResponseBean> {
        override fun accept(it: LoginResponseBean) {
            val ret = it.common.ret
            if (ret != 0) {
                // A null ret is also != 0 and is reported as code 0, for example onFail(0,
                // message).
                callback?.onFail(ret ?: 0, it.message)
            } else {
                User.getInstance().updateFromLoginResponse(it)
            }
        }
    }

    class UserInfoErrorConsumer(private val callback: UnbindCallback?) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            AppLog.logger.error(
                "UserBehavior",
                "failed to reload user info"
            )
            callback?.onFail(-1, it.message)
        }
    }

    @SuppressLint("CheckResult")
    fun handleBaseResponse(observable: Observable<ResponseBaseBean>, callback: UnbindCallback?) {
        // Local user info is cleared before the server answers, so it stays cleared whether the
        // call succeeds or fails.
        User.getInstance().clearUserInfo(false)
        observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0) {
                    callback?.onSuccess()
                } else {
                    callback?.onFail(it.code, it.message)
                }
                // Starts a new login with no callback on both paths. It is ignored if a login is
                // already running.
                login(null)
            }, {
                callback?.onFail(-1, it.message)
                login(null)
            })
    }

    /** Logs out on the server; the user is cleared and a tourist login follows. */
    fun logout() {
        val bean = RequestBaseBean()
        // No callback is passed, so the outcome of logout reaches no caller.
        handleBaseResponse(CloudAPIBuilder.build(bean, true).logout(bean).subscribeOn(Schedulers.from(CloudExecutor.executor.value)), null)
    }

    @SuppressLint("CheckResult")
    fun unbind(type: UnbindType, code: String, callback: UnbindCallback?) {
        // WeChat maps to 1; any other UnbindType maps to 2.
        val bean = UnbindReqBean(if (type == UnbindType.WeChat) 1 else 2, code)
        CloudAPIBuilder.build(bean, true).unbind(bean)
            .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnbindSuccessConsumer(type, callback), UnbindErrorConsumer(type, callback))
    }

    /**
     * Only PHONE and WX fill a sub-object; every other type sends just loginType. inviterId is
     * stored in Mobile.type.
     */
    fun buildLoginRequest(type: LoginType, code: String = "", phone: String = "", inviterId: String = ""): LoginRequestBean {
        return LoginRequestBean().apply {
            loginType = type.value
            when(type) {
                LoginType.PHONE -> {
                    mobile = Mobile().apply {
                        this.phone = phone
                        this.code = code
                        this.type = inviterId
                    }
                }
                LoginType.WX -> {
                    wx = Wx().apply {
                        authorizationCode = code
                    }
                }
                else -> {
                }
            }

        }
    }

    internal fun applyVipInfo(vipInfoResp: VipInfoResp) {
        val ret = vipInfoResp.code
        if (ret == 0) {
            AppLog.logger.info("UserBehavior", "fetch vip info succeed")
            val newInfo = VipInfo().apply {
                // isVip and level both take vipType; a missing vipInfo gives 0 for the numbers and
                // an empty vipPackage.
                isVip = vipInfoResp.vipInfo?.vipType ?: 0
                level = vipInfoResp.vipInfo?.vipType ?: 0
                expireTime = vipInfoResp.vipInfo?.expireTime ?: 0
                payTimes = vipInfoResp.vipInfo?.payTimes ?: 0
                vipPackage = vipInfoResp.vipInfo?.vipPackage ?: ""
            }
            User.getInstance().vipInfo = newInfo

            AppLog.logger.info("User", "parse vip info: ${Gson().toJson(User.getInstance().vipInfo)} oriRespValue: ${Gson().toJson(vipInfoResp.vipInfo)}")
            // 更新缓存 and 通知状态变化
            User.getInstance().saveToCache()
            // Observers whose get() returns null are skipped.
            User.getInstance().stateObservers.forEach {
                it.get()?.onChanged()
            }
        } else {
            AppLog.logger.error(
                "UserBehavior",
                "failed to fetch vip info: $ret, ${vipInfoResp.message}"
            )
        }
    }

    internal fun processLoginResult(bean: LoginResponseBean) {
        // The !! throws if common is null. Inside bindAccount's doOnNext that exception goes to
        // the error handler.
        when (bean.common!!.ret) {
            0 -> {
                User.getInstance().updateFromLoginResponse(bean)

                // 登录成功, 执行回调
                notifyLoginResult(true, 0, "")
            }
            // Token expired: notifyLoginResult must run before login(null), because it sets
            // loginState back to IDLE; otherwise the new login would be rejected by its gate.
            40001002 -> {
                // token过期
                User.getInstance().clearUserInfo(true)
                // 登录失败
                notifyLoginResult(false, 40001002, "token expired")
                login(null)

                // The event report is handed to RenameFileRequest.schedule with delay 0 instead of
                // running inline in this handler.
                RenameFileRequest.schedule(0L) {
                    // 上报事件
                    CmaterUtil.reportEvent("token_expired", "")
                }
            }
            // Unlike the expired-token case, the user info is kept and no new login is started.
            6103501 -> {
                notifyLoginResult(false, 6103501, "account destroyed")
            }
            else -> {
                // 登录失败
                notifyLoginResult(false, bean.code, bean.message)
            }
        }
    }

    /**
     * The callback runs while loginState is still LOGINING, so a login started from inside it is
     * ignored. Clearing afterwards means later notifications go to no callback until login or
     * bindAccount stores a new one.
     */
    fun notifyLoginResult(success: Boolean, code: Int, desc: String?) {
        if (success) {
            loginCallback?.onSuccess()
        } else {
            loginCallback?.onFail(code, desc)
        }
        loginCallback = null
        loginState = LoginState.IDLE
    }
}
