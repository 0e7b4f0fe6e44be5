/*
 * Retrofit service declaration for the cloud backend: each method maps to one endpoint, sends its
 * argument as the serialized body and emits the parsed response bean through an RxJava 2
 * Observable. Returning Observable needs an RxJava 2 call adapter on the Retrofit instance, and
 * the request goes out only when the Observable is subscribed. Paths that start with a slash
 * resolve against the host root of the base URL and drop any path it has; unbind and getSrvTime
 * are relative and are resolved against the base URL's path instead.
 */
package com.cydafen.cloudinterface.cloudapi

import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.cydafen.cloudinterface.bean.SrvTimeResponseBean
import com.cydafen.cloudinterface.bean.adcfg.AdCfgReq
import com.cydafen.cloudinterface.bean.adcfg.AdCfgResp
import com.cydafen.cloudinterface.bean.cloudstore.AddVipReq
import com.cydafen.cloudinterface.bean.commoncfg.AddVipRes
import com.cydafen.cloudinterface.bean.commoncfg.CommonCfgGetReq
import com.cydafen.cloudinterface.bean.commoncfg.CommonCfgGetResp
import com.cydafen.cloudinterface.bean.commoncfg.CommonCfgSetReq
import com.cydafen.cloudinterface.bean.commoncfg.CommonCfgSetResp
import com.cydafen.cloudinterface.bean.convert.request.QueryRequestBean
import com.cydafen.cloudinterface.bean.convert.request.UploadRequestBean
import com.cydafen.cloudinterface.bean.convert.response.QueryResponseBean
import com.cydafen.cloudinterface.bean.convert.response.UploadResponseBean
import com.cydafen.cloudinterface.bean.invitevip.ExchangeVipReq
import com.cydafen.cloudinterface.bean.invitevip.FreeVipData
import com.cydafen.cloudinterface.bean.invitevip.InviteVipHomeResponseBean
import com.cydafen.cloudinterface.bean.invitevip.ObtainedVipData
import com.cydafen.cloudinterface.bean.invitevip.SentVipData
import com.cydafen.cloudinterface.bean.login.request.LoginRequestBean
import com.cydafen.cloudinterface.bean.login.request.SendSMSCodeReqBean
import com.cydafen.cloudinterface.bean.login.response.LoginResponseBean
import com.cydafen.cloudinterface.bean.login.response.SendSMSCodeRespBean
import com.cydafen.cloudinterface.bean.logout.request.UnbindReqBean
import com.cydafen.cloudinterface.bean.logout.response.UnbindRespBean
import com.cydafen.cloudinterface.bean.pay.request.RequestPayOrderBean
import com.cydafen.cloudinterface.bean.pay.response.ResponsePayOrderBean
import com.cydafen.cloudinterface.bean.permission.request.DoDeducePermissionCountRequestBean
import com.cydafen.cloudinterface.bean.permission.request.GetPermissionRequestBean
import com.cydafen.cloudinterface.bean.permission.response.DoDeducePermissionCountResponseBean
import com.cydafen.cloudinterface.bean.permission.response.GetPermissionResponseBean
import com.cydafen.cloudinterface.bean.vip.VipInfoResp
import com.cydafen.cloudinterface.bean.vip.VipProductsRequestBean
import com.cydafen.cloudinterface.bean.vip.VipProductsResponse

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import io.reactivex.Observable

interface CloudAPI {

    /**
     * Reads the shared storage config; setCommonStorageCfg is the matching write, and both sit
     * under the /pdf/storage prefix.
     */
    @POST("/pdf/storage/get")
    fun getCommonCfg(@Body userReq: CommonCfgGetReq): Observable<CommonCfgGetResp>

    @POST("/pdf/storage/set")
    fun setCommonStorageCfg(@Body userReq: CommonCfgSetReq): Observable<CommonCfgSetResp>

    /**
     * The file travels as the "file" part; the target format (a DocSuffix string) as a query parameter. The result
     * is served at pdf/convert/download/<data.file_name> once the query reports success.
     */
    @Multipart
    @POST("/pdf/convert/upload")
    fun uploadFile(@Query("target") target: String, @Part("data") userReq: UploadRequestBean, @Part file: MultipartBody.Part): Observable<UploadResponseBean>

    /**
     * Reports the state of a conversion started by uploadFile.
     */
    @POST("/pdf/convert/query")
    fun queryFileState(@Body userReq: QueryRequestBean): Observable<QueryResponseBean>

    /**
     * Sits under /tools rather than /wmconvert, and pairs a cloudstore request type with a
     * commoncfg response type.
     */
    @POST("/tools/vip/add")
    fun addVip(@Body userReq: AddVipReq): Observable<AddVipRes>

    /**
     * login, touristLogin and bind all post a LoginRequestBean and return a LoginResponseBean;
     * getUserInfo reuses the same response type.
     */
    @POST("/wmconvert/user/login")
    fun login(@Body userReq: LoginRequestBean): Observable<LoginResponseBean>

    @POST("/wmconvert/user/v2/tourist_login")
    fun touristLogin(@Body userReq: LoginRequestBean): Observable<LoginResponseBean>

    @POST("/wmconvert/user/v2/bind")
    fun bind(@Body userReq: LoginRequestBean): Observable<LoginResponseBean>

    /**
     * logout and destroyAccount post a bare RequestBaseBean and get a bare ResponseBaseBean back,
     * with no extra data.
     */
    @POST("/wmconvert/user/logout")
    fun logout(@Body userReq: RequestBaseBean): Observable<ResponseBaseBean>

    @POST("/wmconvert/user/destroy")
    fun destroyAccount(@Body userReq: RequestBaseBean): Observable<ResponseBaseBean>

    /**
     * Relative path, so it resolves against the base URL's path; it also lacks the /wmconvert
     * prefix the other user calls carry.
     */
    @POST("user/unbind")
    fun unbind(@Body userReq: UnbindReqBean): Observable<UnbindRespBean>

    /**
     * sendUnbindSMSCode below takes only the base request and answers with the base response.
     */
    @POST("/wmconvert/sms/send_code")
    fun sendSMSCode(@Body userReq: SendSMSCodeReqBean): Observable<SendSMSCodeRespBean>

    @POST("/wmconvert/sms/unbind_send_code")
    fun sendUnbindSMSCode(@Body userReq: RequestBaseBean): Observable<ResponseBaseBean>

    @POST("/wmconvert/user/get_info")
    fun getUserInfo(@Body userReq: RequestBaseBean): Observable<LoginResponseBean>

    /**
     * Both order calls share RequestPayOrderBean and ResponsePayOrderBean; this one targets
     * Alipay, getPayOder the wx payment path.
     */
    @POST("/wmconvert/alipay/pre_order")
    fun getAliPayOder(@Body req: RequestPayOrderBean): Observable<ResponsePayOrderBean>

    @POST("/wmconvert/payment/wx/pre_order")
    fun getPayOder(@Body req: RequestPayOrderBean): Observable<ResponsePayOrderBean>

    /**
     * queryAdCfg and subtractAdCount post the same AdCfgReq type; the second returns only the base
     * response.
     */
    @POST("/wmconvert/watchad/get_ad_info")
    fun queryAdCfg(@Body req: AdCfgReq): Observable<AdCfgResp>

    @POST("/wmconvert/watchad/sub_count")
    fun subtractAdCount(@Body req: AdCfgReq): Observable<ResponseBaseBean>

    @POST("/wmconvert/vip/get_info")
    fun getVipInfo(@Body req: RequestBaseBean): Observable<VipInfoResp>

    @POST("/wmconvert/vip/get_permission")
    fun getPermission(@Body req: GetPermissionRequestBean): Observable<GetPermissionResponseBean>

    @POST("/wmconvert/vip/do_deduce_permission_count")
    fun doDeducePermissionCount(@Body req: DoDeducePermissionCountRequestBean): Observable<DoDeducePermissionCountResponseBean>

    /**
     * The request carries the scene key; the response splits products into selected and unselected
     * lists.
     */
    @POST("/wmconvert/vip/products")
    fun getVipPayProducts(@Body req: VipProductsRequestBean): Observable<VipProductsResponse>

    /**
     * Posted under usergrowth but answered with ObtainedVipData, a bean from the invitevip
     * package.
     */
    @POST("/wmconvert/usergrowth/query_vip_pop_tips")
    fun queryVipPop(@Body req: RequestBaseBean): Observable<ObtainedVipData>

    /**
     * The only GET here: it sends no body.
     */
    @GET("time")
    fun getSrvTime(): Observable<SrvTimeResponseBean>

    @POST("/wmconvert/freevip/redeem/get_info")
    fun getInviteVipHomeInfo(@Body req: RequestBaseBean): Observable<InviteVipHomeResponseBean>

    @POST("/wmconvert/usergrowth/query_inivte_users")
    fun getFreeVipData(@Body req: RequestBaseBean): Observable<FreeVipData>

    @POST("/wmconvert/usergrowth/query_send_vipcards")
    fun getSentVipData(@Body req: RequestBaseBean): Observable<SentVipData>

    /**
     * Redeems with an ExchangeVipReq and returns only the base response, as receiveVipByShare
     * does.
     */
    @POST("/wmconvert/freevip/redeem/do_use")
    fun exchangeVip(@Body req: ExchangeVipReq): Observable<ResponseBaseBean>

    @POST("/wmconvert/freevip/do_receive_by_share")
    fun receiveVipByShare(@Body req: RequestBaseBean): Observable<ResponseBaseBean>
}
