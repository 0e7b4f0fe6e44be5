/*
 * Fills the common block of a cloud request with the current account, app and device identity,
 * then builds a Retrofit CloudAPI proxy on the shared OkHttp client with Gson conversion and
 * RxJava2 call adapters. Device id and client version are fetched once and cached in this object.
 * Uid, token and tid are read from UserAccount on every build, so an account change shows up in
 * the next request.
 */
package app.cloud.api

import android.text.TextUtils
import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.cydafen.cloudinterface.cloudapi.CloudAPI
import com.cydafen.cloudinterface.cloudapi.OkHttpHelper
import app.util2.AppUtil
import app.util2.DeviceIdProvider
import app.cloud.user.UserAccount
import app.log.AppLog
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object CloudAPIBuilder {

    private var deviceId: String? = null
        get() {
            // Double-checked lazy load under the class lock: a null or empty cached value is
            // fetched again, so an empty result from DeviceIdProvider repeats the lookup on each
            // read.
            if (TextUtils.isEmpty(field)) {
                synchronized(CloudAPIBuilder::class.java) {
                    if (TextUtils.isEmpty(field)) {
                        field = DeviceIdProvider.deviceId
                    }
                }
            }
            return field
        }

    private var clientVer: String? = null
        get() {
            // Same double-checked caching as deviceId, using the configured client version.
            if (TextUtils.isEmpty(field)) {
                synchronized(CloudAPIBuilder::class.java) {
                    if (TextUtils.isEmpty(field)) {
                        field = AppUtil.AppConfig.getClientVersion()
                    }
                }
            }
            return field
        }

    private val defaultCommonBean = RequestBaseBean.CommonBean()

    /**
     * Mutates requestBean.common in place, so the caller's bean carries the filled fields; build
     * must run before the bean is sent.
     */
    fun build(requestBean: RequestBaseBean, isAuth: Boolean): CloudAPI {
        //  1. 创建数据
        requestBean.common.let {
            it.uid = UserAccount.accountId
            it.appId = AppUtil.AppConfig.getAppId()
            it.token = UserAccount.userToken
            // A null cached value is sent as an empty string.
            it.deviceId = deviceId ?: ""
            it.clientVer = clientVer ?: ""
            it.platform = "android"

            // One channel lookup fills both platformExt and channel.
            val s1 = AppUtil.AppConfig.getChannel(AppUtil.AppConfig.context)
            it.platformExt = s1
            it.channel = s1
            it.tid = UserAccount.tid
        }

        AppLog.d("CloudAPI", requestBean)

        // Both use the configured cloud host (AppConfig.getCloudApiHost), so a setting can point them at a local server.
        return if (isAuth) {
            // A new Retrofit instance and CloudAPI proxy are created on every call; nothing is
            // kept between builds.
            Retrofit.Builder()
                .client(OkHttpHelper.okHttpClient)
                .baseUrl(AppUtil.AppConfig.getCloudApiHost())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CloudAPI::class.java)
        } else {
            Retrofit.Builder()
                .client(OkHttpHelper.okHttpClient)
                .baseUrl(AppUtil.AppConfig.getCloudApiHost())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CloudAPI::class.java)
        }
    }
}
