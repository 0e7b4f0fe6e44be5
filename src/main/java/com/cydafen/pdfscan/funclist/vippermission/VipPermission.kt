/*
 * Gates paid features behind VIP checks and, once a use is granted, consumes one use from either
 * an ad quota or a server-side permission count. checkAndShowPermissionDialog is the entry point.
 * It grants immediately in four cases: CloudCfgMgr.newVerPassed is false, the user is a yearly
 * VIP, the key has no strategy, or the user is a VIP. Otherwise the key's VipDialogStrategy runs,
 * and its callback grants the use and then calls deduceByVipKey. fetchPermission loads the
 * permission state, optionally combined with ad configuration. Network work runs on
 * CloudExecutor's executor, and results are observed on the Android main thread.
 */
package com.cydafen.pdfscan.funclist.vippermission

import android.annotation.SuppressLint
import android.app.Activity
import app.cloud.api.CloudRequests
import app.cloud.api.CloudAPIBuilder
import app.log.AppLog
import app.vip.dialog.CertificateSavePermission
import app.vip.dialog.DocConvertPermission
import app.vip.dialog.ExcelOcrVipPermission
import app.vip.dialog.FileScanSaveFeature
import app.vip.dialog.LongPicSavePermission
import app.vip.dialog.MultiImageEditFeature
import app.vip.dialog.MultiImageSignedFeature
import app.vip.dialog.MultiOcrVipPermission
import app.vip.dialog.PdfOtherToolVipPermission
import app.vip.dialog.PermissionWithAdCombiner
import app.vip.dialog.SplicePicSaveStrategy
import app.vip.dialog.TranslateStrategy
import app.vip.dialog.VipDialogStrategy
import app.vip.dialog.VipPermissionErrorLogger
import app.vip.dialog.VipPermissionResultConsumer
import com.cydafen.cloudinterface.bean.ResponseBaseBean
import com.cydafen.cloudinterface.bean.adcfg.AdCfgReq
import com.cydafen.cloudinterface.bean.permission.request.DoDeducePermissionCountRequestBean
import com.cydafen.cloudinterface.bean.permission.request.GetPermissionRequestBean
import com.cydafen.cloudinterface.bean.permission.response.GetPermissionResponseBean
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object VipPermission {

    fun checkAndShowPermissionDialog(
        activity: Activity,
        vipKey: VipKey,
        toNext: (VipKey, hasPermission: Boolean) -> Unit
    ) {
        // While newVerPassed is false, every key passes and no dialog or deduction happens.
        if (!CloudCfgMgr.newVerPassed) {
            toNext(vipKey, true)
            return
        }

        if (User.getInstance().isYearlyVip()) {
            toNext(vipKey, true)
            return
        }

        // The map currently covers all 25 VipKey values. This fallback therefore only grants
        // freely if a new enum constant is added without a map entry.
        val strategy = strategies[vipKey]
        if (strategy == null) {
            toNext(vipKey, true)
            return
        }

        // A non-yearly VIP is granted without going through the dialog and without any deduction.
        if (User.getInstance().isVip()) {
            strategy.getScene()

            toNext(vipKey, true)
            return
        }

        // A null PermissionResponse means the user is denied. A non-null one grants the use and
        // then deducts, so the deduction starts only after toNext has returned.
        val showDialogCallback =
            { permissionResponse: PermissionResponse?, adSceneKey: String? ->
                if (permissionResponse == null) {
                    toNext(vipKey, false)
                } else {
                    toNext(vipKey, true)
                    deduceByVipKey(vipKey)
                }
            }

        strategy.showDialog(activity, showDialogCallback)
    }

    /**
     * Sends the request and moves on: nothing is returned to the caller, and the listeners below
     * only log the outcome. A null scene sends nothing.
     */
    @SuppressLint("CheckResult")
    fun subtractAdCount2(scene: String?) {
        if (scene == null) return

        val adCfgReq = AdCfgReq()
        adCfgReq.scene = scene
        CloudAPIBuilder.build(adCfgReq, true).subtractAdCount(adCfgReq)
            .subscribeOn(Schedulers.from(CloudExecutor.executor.value)).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(SubtractAdCountSuccessListener, SubtractAdCountErrorListener)
    }

    /**
     * Logs true only when the response is a ResponseBaseBean whose common.ret is 0. Any other
     * type, or a missing common, logs false.
     */
    object SubtractAdCountSuccessListener : Consumer<Any> {
        override fun accept(response: Any) {
            val resp = response as? ResponseBaseBean

            AppLog.d("VipPermissions", "subtract ad count result: ${resp?.common?.ret == 0}")
        }
    }

    /**
     * A failed request is only logged, so a missed ad deduction is never retried.
     */
    object SubtractAdCountErrorListener : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            AppLog.e("VipPermissions", "subtract ad count failed: $throwable")
        }
    }

    @SuppressLint("CheckResult")
    fun fetchPermission(
        key: String,
        adSceneKey: String?,
        callback: ((PermissionResponse?) -> Unit)?
    ) {
        // Without an ad scene, only the permission is fetched. A nonzero common.ret and a request
        // error both reach the callback as null, which checkAndShowPermissionDialog's callback
        // treats as denial.
        if (adSceneKey.isNullOrEmpty()) {
            CloudRequests.fetchPermission(GetPermissionRequestBean(key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: GetPermissionResponseBean ->
                        if (response.common?.ret != 0) {
                            callback?.invoke(null)
                        } else {
                            callback?.invoke(response.permission)
                        }
                    },
                    {
                        callback?.invoke(null)
                    }
                )
        } else {
            // With an ad scene, the permission and ad-config requests run together. combineLatest
            // emits only after both have emitted, and PermissionWithAdCombiner merges each pair.
            // Errors go to VipPermissionErrorLogger, and this code does not invoke the callback on
            // that path.
            val fetchPermission =
                CloudRequests.fetchPermission(GetPermissionRequestBean(key))
            val adCfgReq = AdCfgReq()
            adCfgReq.scene = adSceneKey
            val queryAdCfg =
                CloudAPIBuilder.build(adCfgReq, true).queryAdCfg(adCfgReq)
                    .subscribeOn(Schedulers.from(CloudExecutor.executor.value))

            Observable.combineLatest(
                fetchPermission,
                queryAdCfg,
                PermissionWithAdCombiner
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(VipPermissionResultConsumer(callback), VipPermissionErrorLogger)
        }
    }

    /**
     * VIPs never consume counts. For everyone else, exactly one use is deducted under the given
     * permission key, with no handling of the result.
     */
    fun deducePermissionCount(permissionKey: String) {
        if (User.getInstance().isVip()) return

        val bean = DoDeducePermissionCountRequestBean(permissionKey, 1)
        CloudAPIBuilder.build(bean, true)
            .doDeducePermissionCount(bean)
            .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
            .subscribe()
    }

    /**
     * Holds one strategy instance per key. The fifteen conversion keys, PDF_2_WORD through
     * CAD_2_PDF, each get their own DocConvertPermission rather than a shared one.
     */
    val strategies: Map<VipKey, VipDialogStrategy> = mapOf(
        VipKey.CERTIFICATE_SAVE to CertificateSavePermission(),
        VipKey.FILE_SCAN_SAVE to FileScanSaveFeature(),
        VipKey.LONG_IMG_SAVE to LongPicSavePermission(),
        VipKey.SPLICE_PIC_SAVE to SplicePicSaveStrategy(),

        VipKey.MULTI_IMAGE_EDIT to MultiImageEditFeature(),
        VipKey.MULTI_IMAGE_SIGNED_OR_SEALED to MultiImageSignedFeature(),

        VipKey.PDF_2_WORD to DocConvertPermission(),
        VipKey.PDF_2_TXT to DocConvertPermission(),
        VipKey.PDF_2_HTML to DocConvertPermission(),
        VipKey.PDF_2_EXCEL to DocConvertPermission(),
        VipKey.PDF_2_PPT to DocConvertPermission(),
        VipKey.PDF_2_EPUB to DocConvertPermission(),
        VipKey.PDF_2_IMG to DocConvertPermission(),
        VipKey.TXT_2_PDF to DocConvertPermission(),
        VipKey.EPUB_2_PDF to DocConvertPermission(),
        VipKey.HTML_2_PDF to DocConvertPermission(),
        VipKey.IMG_2_PDF to DocConvertPermission(),
        VipKey.WORD_2_PDF to DocConvertPermission(),
        VipKey.EXCEL_2_PDF to DocConvertPermission(),
        VipKey.PPT_2_PDF to DocConvertPermission(),
        VipKey.CAD_2_PDF to DocConvertPermission(),

        VipKey.OCR to MultiOcrVipPermission(),
        VipKey.EXCEL_OCR to ExcelOcrVipPermission(),
        VipKey.TRANSLATE to TranslateStrategy(),

        VipKey.PDF_OTHER_TOOL to PdfOtherToolVipPermission()
    )

    /**
     * Keys without a strategy are ignored. When adEnabled is true, the ad quota for
     * getAdSceneKey() is reduced; otherwise one permission count for getScene() is deducted, and
     * VIPs are exempt from that.
     */
    fun deduceByVipKey(vipKey: VipKey) {
        val strategy = strategies[vipKey] ?: return

        if (strategy.adEnabled)
            subtractAdCount2(strategy.getAdSceneKey())
        else
            deducePermissionCount(strategy.getScene())
    }

    /**
     * Serves as the lookup key into strategies and is passed back unchanged to the toNext
     * callback.
     */
    enum class VipKey {
        //付费功能
        CERTIFICATE_SAVE,
        FILE_SCAN_SAVE,
        IMG_2_PDF,
        PDF_2_IMG,
        LONG_IMG_SAVE,
        SPLICE_PIC_SAVE,
        PDF_2_WORD,
        PDF_2_TXT,
        PDF_2_HTML,
        PDF_2_EXCEL,
        PDF_2_PPT,
        PDF_2_EPUB,
        TXT_2_PDF,
        EPUB_2_PDF,
        HTML_2_PDF,

        CAD_2_PDF,

        WORD_2_PDF,
        EXCEL_2_PDF,
        PPT_2_PDF,
        MULTI_IMAGE_EDIT,
        MULTI_IMAGE_SIGNED_OR_SEALED,

        PDF_OTHER_TOOL,

        OCR,
        TRANSLATE,
        EXCEL_OCR
    }

    /**
     * Each constant carries the lowercase scene string as its value.
     */
    enum class VipScene(val scene: String) {
        EXCEL_OCR("excel_ocr"),

        MULTI_OCR("ocr"),
        TRANSLATE("translate"),
        OCR_EXCEL_EXPORT("ocr_export_excel"),
        OCR_WORD_EXPORT("ocr_export_word"),
        DOC_CONVERT("doc_convert"),
        PDF_REMOVE_MARK("mark_remove"),
        HD_CAPTURE("high_quality_photo"),
        HD_PHOTO_SAVE("high_quality_photo_save"),

        CERTIFICATE_SAVE("certificate_save"),
        FILE_SAVE("file_save"),
        LONG_PIC_SAVE("long_pic_save"),
        SPLICE_PIC_SAVE("splice_pic_save"),
        PDF_OTHER_TOOL("pdf_other_tool"),
        MULTI_IMAGE_EDIT("multi_image_edit_save"),
        MULTI_IMAGE_SIGNED_OR_SEALED("multi_image_signed_save")
    }
}
