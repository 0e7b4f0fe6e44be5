/*
 * Reads the picture mode and origin from the intent and writes them into the shared picture
 * config. Once the camera permission check passes, it builds a take-picture object for the mode
 * and wires it to the shared camera view model and the guide container. The count and preview
 * views follow that view model. When the object completes, the paths go to the callback given to
 * start if there was one. Otherwise document pictures go to the picture editor and card pictures
 * go into a new scanned document. The callback waits in a companion field between start and
 * onCreate, and onPicturesTaken and onDestroy are where it is cleared.
 */
package com.cydafen.pdfscan.funclist.photograph

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.camera.takepicture.filescan.FileScanPic
import app.camera.takepicture.filescan.MultiShotFileScanPic
import app.camera.takepicture.filescan.SingleShotFileScanPic
import app.camera.takepicture.horizon.HorizonGuidePic
import app.camera.takepicture.license.BusinessLicenseGuidePic
import app.archive.ArchiveHelper
import app.core.common.ToastUtil
import app.filetype.config.request.ImgDisposeResult
import com.cydafen.camera.CameraDelegate
import com.cydafen.camera.CameraScanVM
import com.cydafen.camera.takepicture.base.BaseTakePic
import com.cydafen.camera.widget.GestureInterceptView
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.permissions.PermissionEntrance
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.health666.converter.R

/**
 * The camera screen: takes pictures in a picture mode (single or multi shot, card front and back,
 * guided), then hands them to the caller's callback or to the next screen of the mode.
 */
class CameraActivity : BaseActivity() {

    companion object {
        /**
         * Keys for the Serializable mode and origin that onCreate reads back.
         */
        const val EXTRA_MODE = "extra_mode"
        const val EXTRA_FROM = "extra_from"

        /** Told with the pictures taken when the camera was started with a callback. */
        var callback: ((List<PictureBean>) -> Unit)? = null

        @JvmStatic
        @JvmOverloads
        fun start(
            activity: Activity,
            mode: Mode.PictureMode,
            from: Mode.PictureFrom = Mode.PictureFrom.HOME_TAB,
            callback: ((List<PictureBean>) -> Unit)? = null
        ) {
            // Set before the screen starts, because onCreate copies it into resultCallback.
            this.callback = callback
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra(EXTRA_MODE, mode)
            intent.putExtra(EXTRA_FROM, from)
            activity.startActivity(intent)
        }

        /**
         * Callers that pass a callback here come from document editing, so the origin is DOC_EDIT.
         */
        fun start(activity: Activity, mode: Mode.PictureMode, callback: (List<PictureBean>) -> Unit) =
            start(activity, mode, Mode.PictureFrom.DOC_EDIT, callback)

        @JvmStatic
        fun startActivity(activity: Activity, mode: Mode.PictureMode, from: Mode.PictureFrom) =
            start(activity, mode, from, null)
    }

    lateinit var pictureMode: Mode.PictureMode
    lateinit var cameraScanVM: CameraScanVM
    var takePic: BaseTakePic? = null
    private var resultCallback: ((List<PictureBean>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_activity)
        // A missing or unreadable mode falls back to plain file scanning, and a missing origin
        // falls back to the home tab.
        pictureMode = intent.getSerializableExtra(EXTRA_MODE) as? Mode.PictureMode ?: Mode.PictureMode.FILE_SCAN
        val from = intent.getSerializableExtra(EXTRA_FROM) as? Mode.PictureFrom ?: Mode.PictureFrom.HOME_TAB
        // A per-screen copy, so a later start that replaces the companion callback does not send
        // this screen's pictures elsewhere.
        resultCallback = callback

        // The shared config records the mode, origin and source of these pictures for the screens
        // that follow.
        val config = GCoreWrapper.getCore().pictureConfig
        config.pictureMode = pictureMode
        config.pictureFrom = from
        config.pictureGetType = Mode.PictureGetType.CAMERA

        cameraScanVM = ViewModelProvider(this).get(CameraScanVM::class.java)
        cameraScanVM.picMode.value = Mode.toCameraPicMode(pictureMode)
        cameraScanVM.currentCount.observe(this) { count ->
            findViewById<TextView>(R.id.camera_count)!!.text = count.toString()
        }
        cameraScanVM.pictures.observe(this) { pictures ->
            pictures.lastOrNull()?.let {
                // Shows the last picture taken, decoded in full from its file.
                findViewById<ImageView>(R.id.camera_preview)!!.setImageBitmap(java.io.FileInputStream(it).use { input -> BitmapFactory.decodeStream(input) })
            }
        }

        findViewById<TextView>(R.id.camera_title)!!.setText(titleOf(pictureMode))
        findViewById<View>(R.id.camera_back)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.camera_shutter)!!.setOnClickListener { takePic?.onShutter() }
        findViewById<View>(R.id.camera_done)!!.setOnClickListener { takePic?.finishShot() }
        val shotMode = findViewById<View>(R.id.camera_shot_mode)!!
        // The shot mode button is shown only for the modes where switchShotMode can act.
        shotMode.visibility = if (isFileScan()) View.VISIBLE else View.GONE
        shotMode.setOnClickListener { switchShotMode() }
        // Sliding either way over the preview does the same as the shot mode button.
        findViewById<GestureInterceptView>(R.id.camera_preview_frame)!!.setOnSlideListener(
            object : GestureInterceptView.OnSlideListener {
                override fun onSlideLeft() = switchShotMode()
                override fun onSlideRight() = switchShotMode()
            })

        // The take-picture object exists only after the permission check, so until then takePic is
        // null and shutter and done do nothing.
        PermissionEntrance.checkCameraPermission(this) { useTakePic(createTakePic(false)) }
    }

    /** The file scans may switch between single and multi shot; the other modes take a fixed way. */
    private fun isFileScan() = createTakePic(false) is FileScanPic && pictureMode != Mode.PictureMode.ONLY_TAKE_PIC_MULTI &&
        pictureMode != Mode.PictureMode.ONLY_TAKE_PIC_ONE

    private fun createTakePic(multi: Boolean): BaseTakePic {
        // The cases are checked in order, so a business licence or an identity card gets its guide
        // before the single-shot rules apply; [multi] matters only when no earlier case matches,
        // so OCR gives single shot whatever [multi] is.
        return when {
            pictureMode == Mode.PictureMode.BUSINESS_LICENSE -> BusinessLicenseGuidePic(this)
            Mode.isIdentityCard(Mode.toCardType(pictureMode)) -> HorizonGuidePic(this)
            pictureMode == Mode.PictureMode.ONLY_TAKE_PIC_MULTI -> MultiShotFileScanPic(this)
            pictureMode == Mode.PictureMode.ONLY_TAKE_PIC_ONE || pictureMode == Mode.PictureMode.ADD_SIGN ||
                pictureMode == Mode.PictureMode.OCR || pictureMode == Mode.PictureMode.EXCEL_OCR ||
                pictureMode == Mode.PictureMode.TRANSLATE_OCR ||
                Mode.toCardType(pictureMode) != com.cydafen.pdfscan.funclist.watermask.generator.BitmapGeneratorFactory.CardType.DEFAULT ->
                SingleShotFileScanPic(this)
            // Only plain file scanning gets here, where single and multi shot can be switched.
            multi -> MultiShotFileScanPic(this)
            else -> FileScanPic(this)
        }
    }

    private fun useTakePic(pic: BaseTakePic) {
        // The view model is shared, so the counts and pictures from the object reach this screen's
        // observers.
        pic.cameraScanVM = cameraScanVM
        pic.guideContainer = findViewById<ViewGroup>(R.id.camera_guide_container)!!
        pic.onComplete = { paths -> onPicturesTaken(paths) }
        // Shutter and done act on whichever object was wired last.
        takePic = pic
        pic.init()
    }

    /** Single shot to multi shot and back, when no picture is taken yet. */
    fun switchShotMode() {
        // Once the count is above 0, the shot mode stays as it is.
        if (!isFileScan() || (cameraScanVM.currentCount.value ?: 0) > 0) return
        // Picks multi shot unless multi shot is in use now, so each call flips between the two.
        useTakePic(createTakePic(takePic !is MultiShotFileScanPic))
    }

    private fun titleOf(mode: Mode.PictureMode): Int = when (mode) {
        Mode.PictureMode.ID_CARD -> R.string.common_id_card
        Mode.PictureMode.BANK_CARD -> R.string.common_bank_card
        Mode.PictureMode.BUSINESS_LICENSE -> R.string.common_business_license
        Mode.PictureMode.ACCOUNT_BOOK -> R.string.common_account_book
        Mode.PictureMode.DRIVER_LICENSE -> R.string.common_driver_license
        Mode.PictureMode.CONTRACT -> R.string.common_contract
        Mode.PictureMode.MATERIALS -> R.string.common_materials
        else -> R.string.common_scan
    }

    fun onPicturesTaken(paths: List<String>) {
        val pictures = ArrayList<PictureBean>()
        for (path in paths) {
            val bean = PictureBean()
            bean.path = path
            pictures.add(bean)
        }
        // Handled once: the field is cleared before the call, so a second completion does not
        // reach the same callback; the companion field is cleared only if it still holds this
        // screen's callback, so a newer start keeps its own.
        val cb = resultCallback
        if (cb != null) {
            resultCallback = null
            if (callback === cb) callback = null
            cb(pictures)
            finish()
            return
        }
        // Without a caller waiting for them, document pictures go on to the picture editor; cards
        // are saved as a scanned document of the mode's file type, which the file tab lists.
        if (Mode.toCardType(pictureMode) == com.cydafen.pdfscan.funclist.watermask.generator.BitmapGeneratorFactory.CardType.DEFAULT) {
            ImgProcessActivity.startActivity(this, null, pictures)
            finish()
            return
        }
        // Cards are saved in the background behind a loading dialog, and the screen closes on
        // success, failure and error alike.
        showLoading(R.string.camera_saving)
        runAsync({ ArchiveHelper().createArchive(Mode.toFileType(pictureMode), paths) }, {
            dismissLoading()
            archiveResult = it
            // A result that reports no success is only announced with a toast; the screen still
            // closes.
            if (!it.success) ToastUtil.show(R.string.camera_save_failed)
            finish()
        }, {
            dismissLoading()
            ToastUtil.show(R.string.camera_save_failed)
            finish()
        })
    }

    /** The scanned document the pictures were saved as, once saved. */
    var archiveResult: ImgDisposeResult.Result? = null

    override fun onDestroy() {
        super.onDestroy()
        // Clears the companion callback when this screen goes away without answering, unless a
        // newer start has replaced it; the finishing check keeps it for a screen that is only
        // being recreated.
        if (isFinishing && resultCallback != null && callback === resultCallback) callback = null
        // Unbinds the camera delegate only if it is still bound to this screen's take-picture
        // object, so a binding made by another screen stays.
        if (CameraDelegate.get().bindingRoot === takePic) {
            CameraDelegate.get().bindingRoot = null
        }
    }
}
