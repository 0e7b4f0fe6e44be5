/*
 * Lets the user frame a region of a chosen image and returns the cropped bitmap to the caller
 * through a shared static callback. openAlbumGetSignature or startSignatureWithPath stores the
 * callback and launches the activity with the image path as an extra. onCreate decodes the image,
 * builds a centered crop frame carrying the EXIF rotation and hands it to the edit view.
 * Confirming crops off the main thread, passes the bitmap to the callback and finishes. Finishing
 * clears the callback, so each launch must supply a fresh one.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.core.common.ToastUtil
import app.util2.ExifHelper
import app.util2.ScreenInfo
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.img.picker.ImagePicker2
import com.cydafen.pdfscan.databinding.SignatureActivityBinding
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.CutShapeEx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PdfSignatureActivity : BaseActivity() {
    private lateinit var vBinding: SignatureActivityBinding
    /**
     * Held only so onPause can drop the reference; the edit view gets the bitmap directly.
     */
    private var currentBitmap: Bitmap? = null
    private var imagePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vBinding = SignatureActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(vBinding.root)

        // A missing extra becomes an empty string, so the single isEmpty check below covers both
        // an absent and an empty path.
        imagePath = intent.getStringExtra("extra_ori_pic_path") ?: ""
        if (imagePath.isEmpty()) {
            ToastUtil.showRes(R.string.file_path_empty)
            finish()
        } else {
            val screenInfo = ScreenInfo.getScreenSize()
            // Decoded against the screen size; if this yields null, no crop frame is set up and
            // the edit view is left without an image.
            currentBitmap = ExifHelper.decodeBitmap(imagePath, screenInfo.width, screenInfo.height)
            currentBitmap?.let { bitmap ->
                CutShapeEx(bitmap.width, bitmap.height).run {
                    // Initial crop frame: centered, half the image width wide and a quarter of it high
                    val w = bitmap.width.toFloat()
                    val h = bitmap.height.toFloat()
                    val frameWidth = w / 2
                    val frameHeight = frameWidth / 2
                    val left = (w - frameWidth) / 2
                    val top = (h - frameHeight) / 2
                    // Corners go in the order top-left, top-right, bottom-left, bottom-right; for
                    // an 800x600 image this gives (200,200), (600,200), (200,400), (600,400).
                    setPoints(
                        floatArrayOf(
                            left,
                            top,
                            left + frameWidth,
                            top,
                            left,
                            top + frameHeight,
                            left + frameWidth,
                            top + frameHeight
                        ), bitmap.width, bitmap.height
                    )
                    // The file's EXIF rotation is stored on the frame before the frame is handed
                    // to the edit view.
                    rotation = ExifHelper.readRotation(imagePath)
                    vBinding.signaturePicEditView.setFrameEntity(this, bitmap)
                }
            }
        }

        vBinding.signatureTitleBar.apply {
            setBackIcon(View.OnClickListener {
                finish()
            })
            setTitle(R.string.common_signature)
        }

        vBinding.signatureRotation.setOnClickListener {
            vBinding.signaturePicEditView.rota()
        }

        vBinding.signatureConfirm.setOnClickListener {
            prepareSignatureImage(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears only on a real exit; a pause caused by another screen covering this one must keep
        // the callback for the confirm step.
        if (isFinishing) {
            bitmapCallback = null
            currentBitmap = null
        }
    }

    companion object {
        var bitmapCallback: ((Bitmap) -> Unit)? = null

        /**
         * Reading crop runs on the IO scheduler. On success the callback, if still set, receives
         * the bitmap and the activity finishes. On failure the loading dialog is hidden and a
         * toast is shown, while the screen stays open.
         */
        private fun prepareSignatureImage(activity: PdfSignatureActivity) {
            activity.showLoading(activity.getString(R.string.common_processing))
            Observable.fromCallable {
                activity.vBinding.signaturePicEditView.crop
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bitmapCallback?.invoke(it)
                    activity.finish()
                }, {
                    activity.dismissLoading()
                    ToastUtil.showRes(R.string.common_processing_failed)
                })
        }

        fun openAlbumGetSignature(activity: Activity, receiverCb: (Bitmap) -> Unit) {
            // Stored before the picker opens because the activity reads it only later, when the
            // user confirms; a second call replaces a pending callback.
            bitmapCallback = receiverCb
            ImagePicker2.create(activity) { imageList ->
                with(activity) {
                    startActivity(
                        Intent(
                            this,
                            PdfSignatureActivity::class.java
                        ).apply {
                            // Only the first picked image is used.
                            putExtra("extra_ori_pic_path", imageList[0].path)
                        }
                    )
                }
            }.apply {
                showCamera(false)
                showGif(false)
                enableCrop(true)
                requiredScale(1, 1)
                show()
            }
        }

        fun startSignatureWithPath(activity: Activity, path: String, receiverCb: (Bitmap) -> Unit) {
            // Uses the same shared slot as openAlbumGetSignature and is set before launch so the
            // confirm step can find it.
            bitmapCallback = receiverCb
            with(activity) {
                startActivity(
                    Intent(
                        activity,
                        PdfSignatureActivity::class.java
                    ).apply {
                        putExtra("extra_ori_pic_path", path)
                    }
                )
            }
        }
    }
}
