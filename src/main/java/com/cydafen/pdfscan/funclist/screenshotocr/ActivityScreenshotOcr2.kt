/*
 * Runs a screen-region text capture: the user marks an area on a crop overlay, a menu bar is
 * placed beside it, and choosing an action asks the system for screen capture permission. The
 * permission result goes either to ScreenshotService or straight to ScreenshotManager, whose
 * finish callback turns the image into a bitmap and passes it to onScreenshotFinish on a
 * background thread. The shared mode field picks the outcome: 1 crops, recognizes text and shows a
 * result bottom sheet; 2 saves the crop as a JPEG and opens ImgProcessActivity. The callback must
 * be installed before capture starts, and the launcher must be registered before the activity
 * starts.
 */
package com.cydafen.pdfscan.funclist.screenshotocr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayoutManager
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.mlkit.core.MlkitCore
import com.cydafen.mlkit.core.OcrManager
import com.cydafen.mlkit.core.bean.OcrResult
import com.cydafen.mlkit.databinding.CommonOcrResultBinding
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.ScreenshotOcrActivityBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.commonlib.ui.dialog.bottomsheet.BottomDialogBuilder
import app.util2.ExifHelper
import app.util2.ScreenInfo
import app.base.common.util.RenameFileRequest as ThreadUtils
import app.util2.UiUtils
import lib.app.main.func.screenshot.ScreenshotCropListener
import lib.app.mlkit.anim.ScanAnimHelper
import lib.app.mlkit.ui.result.CopyTextClickListener
import lib.app.mlkit.ui.result.ExportTxtClickListener
import lib.app.mlkit.ui.result.OcrResultDialog
import lib.app.mlkit.ui.result.SelectAllClickListener
import lib.app.mlkit.ui.result.ShareTextClickListener
import lib.app.mlkit.ui.result.TranslateClickListener
import unnamed.ScreenshotOcrClickListener
import kotlin.math.roundToInt

/**
 * Hosts the crop overlay, floating menu bar and scan animations; most helpers are extension
 * functions in the companion object, which can still reach private members such as mode because
 * the companion is nested in the class.
 */
class ActivityScreenshotOcr2 : BaseActivity() {

    /**
     * Inflated without a parent and set as content in onCreate; being lazy, whichever access comes
     * first creates the view tree.
     */
    val binding: ScreenshotOcrActivityBinding by lazy {
        ScreenshotOcrActivityBinding.bind(LayoutInflater.from(this).inflate(
            R.layout.screenshot_ocr_activity, null, false))
    }
    /**
     * Free pixels needed above or below the crop rectangle before the menu bar is put there; like
     * the other dp values it is converted once, on first use.
     */
    private val menuBarMinSpace: Int by lazy { UiUtils.dpToPx(this, 100f) }
    private val menuBarHeight: Int by lazy { UiUtils.dpToPx(this, 32f) }
    private val menuBarLRMargin: Int by lazy { UiUtils.dpToPx(this, 15f) }
    private val ocrAreaMinSize: Int by lazy { UiUtils.dpToPx(this, 30f) }
    private val ocrAreaValidSize: Int by lazy { UiUtils.dpToPx(this, 5f)}
    private val screenSize: ScreenInfo.ScreenSize by lazy { ScreenInfo.getScreenSize() }
    /**
     * Measured with zero specs, meaning unspecified size, so the natural width is known before
     * layout; computed once and then cached.
     */
    private val menuBarWidth: Int by lazy {
        binding.screenOcrMenubar.measure(0, 0)
        binding.screenOcrMenubar.measuredWidth
    }
    private val menuBarMarginCropView: Int by lazy { UiUtils.dpToPx(this, 20f)}


    /**
     * Must be registered before the activity reaches STARTED, which is why onCreate reads it;
     * registering later throws.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data == null) {
                finish()
                return@registerForActivityResult
            }
            val data = result.data!!
            // Installed before capture starts so it is in place when the image arrives.
            ScreenshotManager.screenFinishCallback = { image ->
                if (mode == 1) {
                    binding.scanAnimRoot.visibility = View.VISIBLE
                    ScanAnimHelper.playScanAnim(binding.scanAnimView, 1000L)
                    // The second scan animation begins 600 ms into the 1000 ms first one, so the
                    // two overlap.
                    ThreadUtils.runOnUiThreadDelayed(600L) {
                        startScanAnim()
                    }
                }

                val screenshotBitmap = ScreenshotManager.imageToBitmap(image)

                ThreadUtils.runInBackground {
                    onScreenshotFinish(screenshotBitmap)
                }
            }

            // From Android Q the permission Intent is handed to ScreenshotService under action
            // "action_screenshot" with the data in "capture_data"; older versions start capture
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val service = Intent(this, ScreenshotService::class.java)
                service.action = "action_screenshot"
                service.putExtra("capture_data", data)
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.startForegroundService(service)
                    } else {
                        this.startService(service)
                    }
                } catch (tr: Throwable) {
                    tr.printStackTrace()
                }
            } else {
                ScreenshotManager.startCapture(data)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, ActivityScreenshotOcr2::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Returns to the initial selection state: empty crop and last-crop rectangles, full-screen
         * button and guide shown, menu bar hidden. Used by cancel, back press and after an OCR
         * result arrives.
         */
        private fun ActivityScreenshotOcr2.resetCrop() {
            binding.cropView.apply {
                cropRect = RectF(0f, 0f, 0f, 0f)
                lastCropRect.set(RectF(0f, 0f, 0f, 0f))
                invalidate()
            }
            binding.screenshotFullscreen.visibility = View.VISIBLE
            binding.screenshotGuideRoot.visibility = View.VISIBLE
            binding.screenOcrMenubar.visibility = View.GONE
        }

        fun ActivityScreenshotOcr2.hideMenuBarFrom() {
            binding.screenOcrMenubar.visibility = View.GONE
        }

        fun ActivityScreenshotOcr2.immediatelyOcrFrom() {
            // Continues into mode 1 only when the model check reports true; with no checker
            // configured it continues at once.
            val complete: (Boolean) -> Unit = {
                if (it) {
                    switchMode(1)
                }
            }
            val checker = MlkitCore.modelChecker
            if (checker == null) {
                complete(true)
            } else {
                checker.checkModel(this, complete)
            }
        }

        private fun ActivityScreenshotOcr2.saveAndOcrFrom() {
            switchMode(2)
        }

        private fun ActivityScreenshotOcr2.hideScanAnimFrom() {
            binding.scanAnimRoot.visibility = View.GONE
            binding.scanAnimView.clearAnimation()
            binding.scanAnimView2.clearAnimation()
        }

        /**
         * Hides the crop overlay, stores the mode read later by the capture callback and
         * onScreenshotFinish, then asks for capture permission. If projectionManager is null
         * nothing is launched and the overlay stays hidden, so the next touch ends the activity
         * through dispatchTouchEvent.
         */
        fun ActivityScreenshotOcr2.switchMode(m: Int) {
            try {
                binding.cropRoot.visibility = View.GONE

                mode = m
                val intent = ScreenshotManager.projectionManager?.createScreenCaptureIntent()
                if (intent != null) {
                    activityResultLauncher.launch(intent)
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Places the bar above the crop, else below, else over its vertical centre. With density 3
         * (min space 300, height 96, gap 60 px) and a crop top of 500, topMargin is 500-96-60 =
         * 344.
         */
        fun ActivityScreenshotOcr2.positionMenuBarFrom(
            cropRect: RectF
        ) {
            val layoutParams = binding.screenOcrMenubar.layoutParams as RelativeLayout.LayoutParams
            binding.screenOcrMenubar.visibility = View.VISIBLE

            //top 排列
            // 顶部放不下就底部放，底部放不下就中间放
            if (cropRect.top >= menuBarMinSpace) {
                layoutParams.topMargin = (cropRect.top - menuBarHeight - menuBarMarginCropView).toInt()
            } else if (screenSize.height - cropRect.bottom >= menuBarMinSpace) {
                layoutParams.topMargin = (cropRect.bottom + menuBarMarginCropView).toInt()
            } else {
                layoutParams.topMargin =
                    (cropRect.top + cropRect.height() / 2 - menuBarHeight / 2).toInt()
            }
            // left 排列
            // 居中，超出边界了就居左、居右
            val leftMld = (cropRect.centerX() - menuBarWidth / 2f).roundToInt()
            val rightMld =
                (screenSize.width - cropRect.centerX() - menuBarWidth / 2f).roundToInt()
            if (leftMld < menuBarLRMargin) {
                layoutParams.leftMargin = menuBarLRMargin
            } else if (rightMld < menuBarLRMargin) {
                layoutParams.leftMargin = screenSize.width - menuBarWidth - menuBarLRMargin
            } else {
                layoutParams.leftMargin = leftMld
            }
        }

        /**
         * Returns the whole screenshot when the crop view's display rectangle equals its full
         * rectangle on all four edges; otherwise cuts out cropRect, truncating its coordinates to
         * whole pixels, which must lie inside the screenshot.
         */
        fun cropBitmapFrom(activity: ActivityScreenshotOcr2, screenshotBitmap: Bitmap):Bitmap {
            var bitmap1 = screenshotBitmap
            with(activity.binding.cropView) {
                if (!(displayRect.top == fullRect.top && displayRect.left == fullRect.left && displayRect.bottom == fullRect.bottom && displayRect.right == fullRect.right)) {
                    bitmap1 = Bitmap.createBitmap(
                        screenshotBitmap,
                        cropRect.left.toInt(),
                        cropRect.top.toInt(),
                        cropRect.width().toInt(),
                        cropRect.height().toInt()
                    )
                }
            }
            return bitmap1
        }
    }

    private fun startScanAnim() {
        binding.scanAnimView2.visibility = View.VISIBLE
        ScanAnimHelper.playScanAnim(binding.scanAnimView2, 1000L)
    }

    /**
     * Runs on a background thread. In mode 1 the OCR callback posts back to the UI thread to show
     * the result, stop the animations, reset the crop and show the overlay again for another
     * selection.
     */
    private fun onScreenshotFinish(screenshotBitmap: Bitmap) {
        if (mode == 1) {
            val bitmap = cropBitmapFrom(this, screenshotBitmap)
            OcrManager.recognizeOneBitmap(bitmap) { ocrResult ->
                ThreadUtils.runOnUiThread {
                    showOcrResultDialog(ocrResult)
                    hideScanAnimFrom()
                    resetCrop()
                    binding.cropRoot.visibility = View.VISIBLE
                }
            }
        } else {
            val bitmap = cropBitmapFrom(this, screenshotBitmap)
            // File name is the current time in milliseconds plus .jpg inside the images directory.
            val savePath = DirsDefine.imagesDir + System.currentTimeMillis() + ".jpg"
            ExifHelper.saveBitmap(bitmap, savePath, Bitmap.CompressFormat.JPEG)
            ThreadUtils.runOnUiThread {
                val bean = PictureBean()
                bean.path = savePath
                val selectedImages = arrayListOf(bean)

                // Settings are switched to OCR picture mode with a file-system source before the
                // editor opens with the single saved picture.
                GCoreWrapper.getCore().settings.setPictureMode(Mode.PictureMode.OCR)
                GCoreWrapper.getCore().settings.setPictureGetType(Mode.PictureGetType.FILE_SYS)
                ImgProcessActivity.startActivity(this@ActivityScreenshotOcr2, null, selectedImages)
            }
        }
    }

    /**
     * Fills an OCR result view and shows it in a cancelable bottom sheet, keeping the dialog in
     * resultDialog; the binding is inflated only if the dialog has none yet.
     */
    private fun showOcrResultDialog(ocrResult: OcrResult) {
        val dialog = OcrResultDialog(this, null)
        resultDialog = dialog
        val builder = BottomDialogBuilder(this)
        builder.setTitle(com.cydafen.mlkit.R.string.ocr_result_title)
        builder.cancelable = true
        dialog.ocrResult = ocrResult
        dialog.selectedIndex = -1
        if (dialog.binding == null) {
            dialog.binding = CommonOcrResultBinding.inflate(LayoutInflater.from(dialog.context))
        }
        // layout manager for the split words list
        val manager = FlexboxLayoutManager(dialog.context)
        // Wrapping, direction, alignment and justification of the word items are given as the
        // library's integer constants.
        manager.flexWrap = 1
        manager.flexDirection = 0
        manager.alignItems = 4
        manager.justifyContent = 0
        dialog.binding!!.autoSplitWordsContent.layoutManager = manager
        dialog.binding!!.autoSplitWordsContent.adapter = dialog.wordsAdapter
        // Opens on tab 0, the split words; tab 1 is the typeset text.
        dialog.switchTab(0)
        dialog.binding!!.autoSplitWords.setOnClickListener {
            dialog.switchTab(0)
        }
        dialog.binding!!.autoTypesetting.setOnClickListener {
            dialog.switchTab(1)
        }
        dialog.binding!!.selectAll.setOnClickListener(SelectAllClickListener(dialog))
        val result = dialog.ocrResult
        // Share, export, copy and translate are enabled only when recognition succeeded; with a
        // null result they keep their layout defaults and both views stay empty.
        if (result != null) {
            dialog.binding!!.imgTxtShare.isEnabled = result.recognizeSuc
            dialog.binding!!.ocrExportAsTxt.isEnabled = result.recognizeSuc
            dialog.binding!!.imgTxtCopy.isEnabled = result.recognizeSuc
            dialog.binding!!.imgTxtTranslate.isEnabled = result.recognizeSuc
            dialog.wordsAdapter.setWords(result.wordsList)
            dialog.wordsAdapter.notifyDataSetChanged()
            dialog.binding!!.autoTypesettingContent.setText(result.recognizeResultString)
        }
        dialog.binding!!.imgTxtCopy.setOnClickListener(CopyTextClickListener(dialog))
        dialog.binding!!.imgTxtShare.setOnClickListener(ShareTextClickListener(dialog))
        dialog.binding!!.ocrExportAsTxt.setOnClickListener(ExportTxtClickListener(dialog))
        dialog.binding!!.imgTxtTranslate.setOnClickListener(TranslateClickListener(dialog))
        builder.contentView = dialog.binding!!.root
        builder.create().show()
    }

    override fun setupTransparentStatusBar() {
        val window = window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val decorView = window.decorView
        // Clears earlier system UI flags before the light status bar flag is added below.
        decorView.systemUiVisibility = 0

        (window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0)?.let {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                ViewCompat.setFitsSystemWindows(it, false)
            } else {
                it.fitsSystemWindows = false
            }

            ViewCompat.requestApplyInsets(it)
        }

        // dark status bar text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 1 recognizes and shows results, 2 saves and opens the image editor; changed only by
     * switchMode.
     */
    private var mode = 1
    var resultDialog: OcrResultDialog? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // cropRoot is hidden once capture is requested, so any touch in that stage closes the
        // activity; the event is still dispatched afterwards.
        if (binding.cropRoot.visibility == View.GONE) {
            finish()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Back first clears an existing selection and leaves the activity only when no crop area
        // exists.
        if (binding.cropView.hasCropArea()) {
            resetCrop()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // The full-screen button and the immediate OCR menu entry share one path through the model
        // check into mode 1.
        binding.screenshotFullscreen.setOnClickListener {
            immediatelyOcrFrom()
        }
        binding.cropView.setCropListener(ScreenshotCropListener(this))
        binding.screenshotGuideRoot.setOnClickListener(ScreenshotOcrClickListener(0, this))
        binding.cancelCrop.setOnClickListener {
            resetCrop()
        }
        binding.immediatelyOcr.setOnClickListener {
            immediatelyOcrFrom()
        }
        binding.saveAndOcr.setOnClickListener {
            saveAndOcrFrom()
        }
        binding.screenshotExit.setOnClickListener {
            finish()
        }

        // registers the result launcher while the activity is being created
        activityResultLauncher
    }
}
