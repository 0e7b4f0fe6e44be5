/*
 * Holds the signed-in user's state as one process-wide instance, loaded from a key-value store
 * when created and written back as JSON. A login response fills the login and basic records
 * through updateFromLoginResponse, which persists everything with saveToCache, copies uid, tid and
 * token into UserAccount, then reports the login to observers. clearUserInfo empties the fields,
 * the store and UserAccount, and can report a logout. Observers are held by weak reference and
 * called in the order they were added.
 */
package com.cydafen.cloudinterface.user

import app.cloud.user.UserAccount
import app.base.cloud.user.observer.UserStateObserver
import app.util2.AppUtil.AppConfig
import app.storage.KeyValueStore
import app.log.AppLog as Logger
import com.google.gson.Gson
import com.cydafen.cloudinterface.bean.login.response.LoginResponseBean
import com.cydafen.cloudinterface.user.model.BasicInfo
import com.cydafen.cloudinterface.user.model.LoginInfo
import com.cydafen.cloudinterface.user.model.StudentInfo
import com.cydafen.cloudinterface.user.model.VipInfo
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class User private constructor() {

    var loginInfo: LoginInfo? = null      // 用户登录态
    var basicInfo: BasicInfo? = null        // 基础数据
    var vipInfo: VipInfo? = null            // vip
    var studentInfo: StudentInfo? = null    // 学生信息

    private val gson = Gson()

    /**
     * Entries whose observer has been garbage-collected stay in the list; their get() returns
     * null, so notifyObservers skips them.
     */
    internal val stateObservers: ArrayList<WeakReference<UserStateObserver>> by lazy { ArrayList<WeakReference<UserStateObserver>>() }

    private val localKv: KeyValueStore

    /**
     * Debug builds use a separate store name, so their cached user data is kept apart from release
     * data.
     */
    private val cacheName = if (AppConfig.isDebug()) {
        "global_user_info_cache_debug"
    } else {
        "global_user_info_cache"
    }

    init {

        localKv = KeyValueStore(cacheName)

        // Gson reads an empty string or the text "null" as null, so a missing or cleared key
        // leaves the field null; apply runs even on a null receiver, so each field is assigned in
        // either case.
        localKv.getString(KEY_USER_LOGIN_INFO, "")?.let { gson.fromJson(it, LoginInfo::class.java) }.apply {
            loginInfo = this
        }
        localKv.getString(KEY_USER_BASIC_INFO, "")?.let { gson.fromJson(it, BasicInfo::class.java) }.apply {
            basicInfo = this
        }
        localKv.getString(KEY_USER_VIP_INFO, "")?.let { gson.fromJson(it, VipInfo::class.java) }.apply {
            vipInfo = this
        }
        localKv.getString(KEY_USER_STUDENT_INFO, "")?.let { gson.fromJson(it, StudentInfo::class.java) }.apply {
            studentInfo = this
        }

        Logger.log(TAG, "CacheKey: $cacheName")
    }

    /**
     * Two observers count as the same when equals matches the referent; a duplicate is logged and
     * not added again.
     */
    fun addObserver(observerI: UserStateObserver) {
        stateObservers.forEach { observer ->
            if (observer.get() == observerI) {
                Logger.log(TAG, "observer exist")
                return
            }
        }
        stateObservers.add(WeakReference(observerI))
    }

    fun removeObserver(observerI: UserStateObserver) {
        stateObservers.find { it.get() == observerI }?.run {
            stateObservers.remove(this)

            Logger.log(TAG, "observer removed")
        }
    }

    /**
     * Elvis binds tighter than ==, so this is (value ?: 1) == 1; with no login info the default 1
     * makes the user a tourist.
     */
    fun isTourist(): Boolean = loginInfo?.isTourist() ?: 1 == 1

    fun isVip() = vipInfo?.run { isVip == 1 } ?: false

    /**
     * True only for the exact string "yearly"; a null vipInfo gives false.
     */
    fun isYearlyVip() = vipInfo?.vipPackage == "yearly"

    fun saveToCache() {

        // UserAccount is updated before the store, using "" and 0 when loginInfo is null.
        UserAccount.accountId = loginInfo?.uid ?: ""
        UserAccount.tid = loginInfo?.tid ?: 0
        UserAccount.userToken = loginInfo?.token ?: ""

        // A null field is written as the JSON text null, which the init block reads back as null.
        localKv.putString(KEY_USER_LOGIN_INFO, gson.toJson(loginInfo))
        localKv.putString(KEY_USER_BASIC_INFO, gson.toJson(basicInfo))
        localKv.putString(KEY_USER_VIP_INFO, gson.toJson(vipInfo))
        localKv.putString(KEY_USER_STUDENT_INFO, gson.toJson(studentInfo))

        localKv.ensureOpen()
    }

    fun clearUserInfo(notifyObservers: Boolean) {
        loginInfo = null
        basicInfo = null
        vipInfo = null
        studentInfo = null

        localKv.putString(KEY_USER_LOGIN_INFO, "")
        localKv.putString(KEY_USER_BASIC_INFO, "")
        localKv.putString(KEY_USER_VIP_INFO, "")
        localKv.putString(KEY_USER_STUDENT_INFO, "")

        localKv.ensureOpen()

        UserAccount.accountId = ""
        UserAccount.tid = 0
        UserAccount.userToken = ""

        Logger.e(TAG, "You just clear user info cache !")

        // The fields are already null at this point, so every onLogout call receives null.
        if (notifyObservers) notifyObservers(false)
    }

    fun updateFromLoginResponse(resp: LoginResponseBean) {

        Logger.log(TAG, "parse user info")

        // If userInfo is absent, the user is marked a tourist (1), not new (0), and neither
        // WeChat- nor mobile-bound; a bound flag is 1 whenever the wechat or mobile object exists.
        val loginInfo = LoginInfo().apply {

            setUid(resp.uid)
            setToken(resp.token)
            setTourist(resp.userInfo?.isTourist ?: 1)
            setNewUser(resp.userInfo?.isNewUser ?: 0)
            setWeChatBound(if (resp.userInfo?.wechat == null) 0 else 1)
            setMobileBound(if (resp.userInfo?.mobile == null) 0 else 1)
        }

        this@User.loginInfo = loginInfo

        val basicInfo = BasicInfo().apply {

            registerTime = resp.userInfo?.registerTime
            avatar = resp.userInfo?.avatar
            nickname = resp.userInfo?.nick
            mobile = resp.userInfo?.mobile?.phone
            maskMobile = resp.userInfo?.mobile?.maskedMobile
            isMobileVerified = resp.userInfo?.mobile?.isVerified ?: 0
        }

        this@User.basicInfo = basicInfo

        // vipInfo and studentInfo are not changed here and are saved with their previous values.
        saveToCache()

        notifyObservers(true)
    }

    /**
     * Passing true requires loginInfo to be non-null, because onLogin receives it through !!.
     */
    fun notifyObservers(isLogin: Boolean) {
        stateObservers.forEach { observer ->
            if (isLogin) {
                observer.get()?.onLogin(loginInfo!!)
            } else {
                observer.get()?.onLogout(loginInfo)
            }
        }
    }

    companion object {

        private const val TAG = "User"

        private const val KEY_USER_LOGIN_INFO = "key_user_login_info"
        private const val KEY_USER_BASIC_INFO = "key_user_basic_info"
        private const val KEY_USER_VIP_INFO = "key_user_vip_info"
        private const val KEY_USER_STUDENT_INFO = "key_user_student_info"

        /**
         * SYNCHRONIZED makes the first call to getInstance or defaultUser construct User once,
         * even across threads; both accessors return that same object.
         */
        private val instance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            User()
        }

        @JvmStatic
        fun getInstance() = instance.value

        val defaultUser: User get() = instance.value

    }
}
