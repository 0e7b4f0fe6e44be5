/*
 * Wraps each cloud endpoint as an RxJava2 call: each request bean passes through
 * CloudAPIBuilder.build, which stamps the account and device fields, before the CloudAPI method is
 * invoked. The login, VIP and permission calls return cold Observables that subscribe on a
 * scheduler backed by CloudExecutor's executor, which leaves observation and error handling to the
 * caller. fetchCommonCfg subscribes by itself and reports through a callback.
 */
package app.cloud.api

import android.annotation.SuppressLint
import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.cydafen.cloudinterface.bean.commoncfg.CommonCfgGetReq
import com.cydafen.cloudinterface.bean.commoncfg.CommonCfgGetResp
import com.cydafen.cloudinterface.bean.login.request.LoginRequestBean
import com.cydafen.cloudinterface.bean.login.response.LoginResponseBean
import com.cydafen.cloudinterface.bean.permission.request.GetPermissionRequestBean
import com.cydafen.cloudinterface.bean.permission.response.GetPermissionResponseBean
import com.cydafen.cloudinterface.bean.vip.VipInfoResp
import com.cydafen.cloudinterface.bean.vip.VipProductsRequestBean
import com.cydafen.cloudinterface.bean.vip.VipProductsResponse
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object CloudRequests {

    /**
     * Schedulers.from builds a new Scheduler wrapper around CloudExecutor's executor each time
     * this is called.
     */
    fun getScheduler(): Scheduler {
        return Schedulers.from(CloudExecutor.executor.value)
    }

    // 通用配置接口 start
    //  获取通用配置
    @SuppressLint("CheckResult")
    fun fetchCommonCfg(key: String, finish: (String) -> Unit) {
        // finish runs on the main thread because of the last observeOn. A response with no
        // "content" entry, or a failed request, passes an empty string.
        CommonCfgGetReq(key).apply {
            // subscribeOn puts the request on the io scheduler wherever it sits in the chain; the
            // main-thread observeOn right after the first observeOn decides where finish runs; the
            // Disposable is dropped, so the request cannot be cancelled here.
            CloudAPIBuilder.build(this, false)
                .getCommonCfg(this)
                .observeOn(getScheduler())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CommonCfgGetResp> {
                    // The data map may be null as well; that case also falls back to the empty
                    // string.
                    override fun accept(resp: CommonCfgGetResp) {
                        (resp.data?.get("content") ?: "").apply {
                            finish(this)
                        }
                    }
                }, Consumer { finish("") })
        }
    }
    // 通用配置接口 end

    /**
     *  1. 游客登录
     *      请求参数： 无
     */
    fun touristLogin(requestBean: LoginRequestBean): Observable<LoginResponseBean> {
        // Nothing is sent until the caller subscribes, and the caller picks the observer thread.
        return CloudAPIBuilder.build(requestBean, true)
            .touristLogin(requestBean)
            .subscribeOn(getScheduler())
    }

    /** Fast login: the cached uid and token travel in the common block. */
    fun fastLogin(requestBean: LoginRequestBean): Observable<LoginResponseBean> =
        CloudAPIBuilder.build(requestBean, true).login(requestBean).subscribeOn(getScheduler())

    /**
     *  2. vip信息
     *      请求参数： 用户id（伪id）
     */
    fun fetchVipInfo(): Observable<VipInfoResp> {
        // A bare RequestBaseBean is enough, because build fills its common block with the uid and
        // token that identify the user.
        val requestBean = RequestBaseBean()
        return CloudAPIBuilder.build(requestBean, true)
            .getVipInfo(requestBean)
            .subscribeOn(getScheduler())
    }

    /**
     *  3. 获取商品列表
     *      请求参数： 平台，场景
     */
    fun fetchVipProducts(scene: String): Observable<VipProductsResponse> =
        VipProductsRequestBean().let { requestBean ->
            requestBean.scene = scene
            // scene is set before build, which only touches the common block, so both scene and
            // identity reach the server.
            CloudAPIBuilder.build(requestBean, true).getVipPayProducts(requestBean).subscribeOn(getScheduler())
        }


    /**
     *  4. 获取权益
     */
    fun fetchPermission(requestBean: GetPermissionRequestBean): Observable<GetPermissionResponseBean> =
        CloudAPIBuilder.build(requestBean, true).getPermission(requestBean).subscribeOn(getScheduler())

}
