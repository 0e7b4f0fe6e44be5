/*
 * Runs one document conversion screen. The launcher checks the source file's size and PDF lock
 * state, then starts the activity with the file bean, target suffix, convert type and VIP key as
 * intent extras. During setup the activity copies those extras into the ResultViewModel, starts
 * the conversion, and drives a circular progress bar. The bar creeps forward on a handler timer
 * and jumps whenever updateProgress is called. Status changes arrive through a
 * ConvertStateObserver on the view model's statusLiveData, and showConvertedView later swaps in
 * the result panel, whose share and open buttons act on the view model's placeholder path after a
 * VIP check.
 */
package com.cydafen.pdfscan.funclist.docconvert.convertpage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.convert.result.ConvertStateObserver
import app.docutil.DocTypeUtils
import app.util.FileOpener
import app.base.common.util.RenameFileRequest as AsyncRun
import app.vip.dialog.HumanConvertDialogListener
import com.cydafen.commonlib.util.ShareUtil
import com.health666.converter.R
import com.cydafen.ad.AdUtil
import com.cydafen.commonlib.ui.dialog.DialogHelper
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity
import com.cydafen.pdfscan.databinding.DocConvertResultActivityBinding
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import com.cydafen.pdfscan.funclist.vippermission.DocHumanConvert
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import com.health666.converter.R.drawable as IconResources
import app.core.common.ToastUtil
import java.io.File
import kotlin.jvm.internal.Ref

class ConvertPageActivity : BaseBindingActivity<DocConvertResultActivityBinding, ResultViewModel>() {

    /**
     * Cancelled in onDestroy together with convertedAnimator.
     */
    var convertingAnimator: AnimatorSet? = null
    private var convertedAnimator: AnimatorSet? = null

    /**
     * The JVM setter is named setConvertProgress; scheduleProgress and updateProgress both move
     * this value, and onPause reads it.
     */
    @set:JvmName("setConvertProgress")
    var progress = 0
    /**
     * Starts at 1; onPause treats any value other than 2 as an unfinished conversion.
     */
    var convertStatus = 1
    /**
     * Read once from the launch intent, falling back to PDF_2_WORD when the extra is absent; it
     * gates the share and open buttons.
     */
    private val vipKey by lazy {
        (intent.getSerializableExtra("extra_vip_key") as VipPermission.VipKey?)
            ?: VipPermission.VipKey.PDF_2_WORD
    }

    /** 进度条自动增长的间隔时长（毫秒）*/
    private var progressDelayMs = 1300L

    /**
     * Each message with what 1 advances the bar one step; returning false lets the Handler's own
     * handleMessage run as well.
     */
    private val progressHandler: Handler = Handler(Handler.Callback {
        tickProgress()
        false
    })

    override fun getVariableId() = 13

    override fun getLayoutId(bundle: Bundle?) = R.layout.doc_convert_result_activity

    override fun initViewObservable() {
        (intent.getSerializableExtra("extra_convert_type") as ConvertType?)?.also {
            getViewModel().convertType = it
        }

        // A missing or mistyped extra, such as a null target suffix or file list, throws here and
        // closes the screen.
        try {
            getViewModel().targetFileType = intent.getSerializableExtra("target_doc_suffix") as DocSuffix

            getViewModel().fileBeans = intent.getParcelableArrayListExtra("extra_file_item")!!
            val fileFrom: Byte = intent.getByteExtra("extra_file_from", 1)
            val scene: String? = intent.getStringExtra("extra_ad_scene")

            val totalSize = intent.getIntExtra("extra_convert_size", 0)

            // An empty file list also closes the screen instead of starting a conversion.
            if (getViewModel().fileBeans.size > 0) {
                getViewModel().updateDisplayNames()
                binding.ivDocIcon.setImageResource(
                    DocTypeUtils.getIconRes(FileType.FILE, getViewModel().targetFileType)
                )
                getViewModel().startConvert()
                scheduleProgress()
            } else finish()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // PDF 页数超过 30 时提示转换耗时较长
        AsyncRun.runInBackground {
            // Returns early when no file bean is loaded, so index 0 below always exists.
            if (getViewModel().fileBeans.isEmpty()) return@runInBackground

            val mainBean = getViewModel().fileBeans[0]
            val filePath = mainBean.filePath

            if (DocTypeUtils.isPdfSuffix(mainBean.fileSuffix)) {
                // The page count is read on the background thread; only the dialog is posted to
                // the UI thread.
                val pageCnt = PdfUtils.getPageCount(filePath)
                if (pageCnt > 30) {
                    AsyncRun.runOnUi {
                        // Choosing the positive button (ok true) leaves the screen; the other
                        // button keeps waiting for the conversion.
                        DialogHelper.showMessageTipDlg(
                            this,
                            getString(R.string.convert_page_cnt_msg, pageCnt),
                            R.string.convert_page_cnt_title,
                            R.string.common_ok,
                            R.string.convert_wait
                        ) { ok ->
                            if (ok) finish()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so the handler does not touch the binding after destruction.
        progressHandler.removeMessages(1)
        convertingAnimator?.cancel()
        convertedAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Fires only when the user leaves before status 2; with progress between 0 and 99 it shows
        // a tip and empties the converter's pending task queue.
        if (isFinishing && convertStatus != 2) {
            if (progress in 0..99) {
                ToastUtil.showRes(R.string.doc_convert_back_tip)
                GCoreWrapper.getInstance().converter.pendingTasks.clear()
            }
        }
    }

    override fun initParam() {
        with(binding.titleBar) {
            setTitle(R.string.common_doc_convert)
            setBackIcon(fun(v: View) {
                onBackPressed()
            }, IconResources.common_icon_back)
            setMoreText(fun(_: View) {
                RecordActivity.startActivity(this@ConvertPageActivity)
            }, R.string.doc_convert_record)
        }

        binding.btnShare.setOnClickListener {
            // The isFinishing and isDestroyed checks skip the share when the permission callback
            // arrives after the screen has closed.
            VipPermission.checkAndShowPermissionDialog(this, vipKey) { _, isVip ->
                if (isVip && !isFinishing && !isDestroyed) {
                    shareResult()
                }
            }
        }
        binding.btnOpen.setOnClickListener {
            VipPermission.checkAndShowPermissionDialog(this, vipKey) { _, isVip ->
                if (isVip && !isFinishing && !isDestroyed) {
                    // Opens the same placeholder path that shareResult shares.
                    FileOpener.openPath(this@ConvertPageActivity, getViewModel().placeholder)
                }
            }
        }
        binding.btnHumanConvert1.setOnClickListener {
            showHumanConvertDlg()
        }
        binding.btnHumanConvert2.setOnClickListener {
            showHumanConvertDlg()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }

        // Conversion status changes are handled by a ConvertStateObserver that receives this
        // activity.
        getViewModel().statusLiveData.observe(this, ConvertStateObserver(this))
    }

    /** 自主增长进度条*/
    private fun scheduleProgress() {
        // Clearing first keeps at most one tick pending, whether the call comes from the timer or
        // from updateProgress.
        progressHandler.removeMessages(1)

        //支付人工转换入口
        if (progress >= 89) {
            binding.btnHumanConvert1.visibility = View.VISIBLE
        }

        // 进度在 19、29 处及达到 89 后停止自动增长
        if (progress != -1 && progress != 19 && progress != 29 && progress < 89) {
            // Pre-increments before drawing. From 18 the bar shows 19 and schedules one more tick,
            // which then halts at 19 until updateProgress raises it; a value of -1 also halts
            // growth.
            binding.circleProgress.showProgress(++progress, false)
            progressHandler.sendEmptyMessageDelayed(1, progressDelayMs)
        }
    }

    /**
     * Handler entry point; one tick is one call to scheduleProgress.
     */
    fun tickProgress() = scheduleProgress()

    /**
     * 将进度条更新至指定进度
     */
    fun updateProgress(progress: Int) {
        // Progress only moves forward. With the bar at 19, updateProgress(25) jumps to 25 with
        // animation and resumes ticking, so the bar creeps on to 26 and onward until it stops at
        // 29.
        if (progress > this.progress) {
            this.progress = progress
            binding.circleProgress.showProgress(this.progress, true)
            scheduleProgress()
        }

        // A report at least 3 below the shown value stops the timer. With the bar at 40,
        // updateProgress(37) gives 40 - 37 = 3, so automatic growth halts while the bar stays at
        // 40.
        if (this.progress - progress >= 3) {
            progressHandler.removeMessages(1)
        }
    }

    fun shareResult() {
        // Needs a non-blank path to an existing file; otherwise only a failure toast is shown.
        if (!getViewModel().placeholder.isBlank() && File(getViewModel().placeholder).exists()) {
            ShareUtil.shareFile(this, getViewModel().placeholder)
        } else ToastUtil.showRes(R.string.share_failure)
    }

    fun showHumanConvertDlg() {
        // The listener gets the holder before the dialog exists, so it can reach the dialog once
        // element is assigned.
        val dlg = Ref.ObjectRef<Dialog?>()
        dlg.element =
            DocHumanConvert.HumanVipDlg(this, HumanConvertDialogListener(dlg, this))
        dlg.element?.show()
    }

    fun showConvertedView() {
        binding.layoutConverting.visibility = View.GONE
        binding.circleProgress.visibility = View.GONE

        binding.convertedView.visibility = View.VISIBLE
        binding.convertedView.playAnim()

        // The result container appears 400 ms after the converted view's animation starts. It
        // slides up from 100 px below while fading in over another 400 ms, and the result
        // interstitial ad is requested right after that animation starts.
        AsyncRun.runOnUiThreadDelayed(400L) {
            binding.convertedContainer.visibility = View.VISIBLE
            convertedAnimator = AnimatorSet()
            val objectAnimator =
                ObjectAnimator.ofFloat(binding.convertedContainer, "translationY", 100f, 0f)
            val alphaAnimator =
                ObjectAnimator.ofFloat(binding.convertedContainer, "alpha", 0f, 1f)
            convertedAnimator?.playTogether(objectAnimator, alphaAnimator)
            convertedAnimator?.run {
                duration = 400
                start()
            }
            AdUtil.showResultInterAd(this)
        }
    }

    /**
     * Both launchers end in the second overload, which performs the size and lock checks.
     */
    companion object Launcher {
        /**
         * 跳转到转换结果页
         */
        fun startActivity(
            activity: Activity,
            srcFilePath: String,
            targetDocSuffix: DocSuffix,
            convertType: ConvertType,
            vipKey: VipPermission.VipKey,
            scene: String? = null
        ) {
            // Wraps the bare path in a FileItemBean of type FILE.
            startActivity(
                activity,
                FileItemBean(srcFilePath, FileType.FILE),
                targetDocSuffix,
                convertType,
                vipKey,
                scene
            )
        }

        fun startActivity(
            activity: Activity,
            bean: FileItemBean,
            targetDocSuffix: DocSuffix,
            convertType: ConvertType,
            vipKey: VipPermission.VipKey,
            scene: String?
        ) {
            //大小限制
            val maxSize = CloudCfgMgr.globalBean.convertMaxSize
            // The limit is in megabytes. With convertMaxSize 20 the cap is 1024 * 1024 * 20 =
            // 20971520 bytes, so a 21 MB file is refused with a toast showing 20.
            if (bean.fileLength > 1024 * 1024 * maxSize) {
                ToastUtil.showText(
                    String.format(
                        activity.getString(R.string.convert_failed_for_too_large),
                        maxSize
                    )
                )
                return
            }
            // A PDF that opens only with a password is refused, as the viewer tells it.
            if (PdfUtils.isLocked(bean.filePath)) return ToastUtil.show(R.string.pdf_has_encrypt)

            // The keys must match the ones initViewObservable reads. The list holds exactly this
            // one bean, the size extra is always 0 and the source is 1.
            val intent = Intent(activity, ConvertPageActivity::class.java).apply {
                putParcelableArrayListExtra(
                    "extra_file_item", arrayListOf(bean)
                )
                putExtra("target_doc_suffix", targetDocSuffix)
                putExtra("extra_convert_type", convertType)
                putExtra("extra_vip_key", vipKey)
                putExtra("extra_convert_size", 0)

                //来源
                putExtra("extra_file_from", 1.toByte())
                //广告场景
                putExtra("extra_ad_scene", scene)
            }
            activity.startActivity(intent)
        }
    }
}
