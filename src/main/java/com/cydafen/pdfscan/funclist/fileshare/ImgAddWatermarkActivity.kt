/*
 * Shows the passed pictures as cards and lets the user turn a single watermark, chosen in a bottom
 * panel, on or off. On save, a background task redraws each picture at full size with that
 * watermark and writes JPEG copies into the images folder.
 */
package com.cydafen.pdfscan.funclist.fileshare

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.core.common.ToastUtil
import app.file.uripath.WatermarkSelectListener
import app.file.uripath.WatermarkToggleObserver
import app.util2.ExifHelper
import app.util2.ScreenInfo
import app.watermark.WatermarkPanel
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.databinding.ImgWatermarkActivityBinding
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas
import com.cydafen.pdfscan.funclist.watermask.adapter.CardGalleryAdapter
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import com.health666.converter.R
import g.j.c.f
import java.io.File

/**
 * Watermark pictures: the pictures of "arguments_data" (a list of PictureBean) as cards; the
 * add-watermark text opens the panel (or removes the watermark), save writes every picture with
 * the watermark into the images folder.
 */
class ImgAddWatermarkActivity : BaseActivity() {
    val viewBinding by lazy { ImgWatermarkActivityBinding.inflate(layoutInflater) }
    val galleryAdapter by lazy { CardGalleryAdapter(this) }
    /**
     * null means no watermark. In that case the add text opens the panel; otherwise it removes the
     * watermark.
     */
    var selectedWatermark: WatermarkData? = null
    val watermarkEnabled = MutableLiveData(false)
    private val panel by lazy { WatermarkPanel(this, WatermarkSelectListener(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        @Suppress("UNCHECKED_CAST")
        val pictures = intent.getSerializableExtra("arguments_data") as? ArrayList<PictureBean>
        // A missing or empty list closes the screen before any view is set up.
        if (pictures.isNullOrEmpty()) return finish()
        viewBinding.titleBar.setTitle(R.string.img_watermark).setBackIcon(View.OnClickListener { onBackPressed() })
        viewBinding.cardPreviewRecycler.adapter = galleryAdapter
        galleryAdapter.setData(pictures.map { it.path })
        watermarkEnabled.observe(this, WatermarkToggleObserver(this))
        viewBinding.addWatermarkText.setOnClickListener {
            if (selectedWatermark != null) {
                // Passing null to the listener type the panel uses is how the current watermark is
                // taken off.
                WatermarkSelectListener(this).onWatermarkSelected(null)
            } else {
                viewBinding.cardPreviewRecycler.setEnableScroll(false)
                panel.show(viewBinding.bottomPanelContainer)
            }
        }
        viewBinding.saveText.setOnClickListener { save() }
    }

    /** Each picture, upright and whole, with the watermark drawn over it as the card shows it. */
    private fun save() {
        // Save does nothing, and shows no message, until a watermark is chosen.
        val data = selectedWatermark ?: return
        val paths = ArrayList(galleryAdapter.items)
        val screenWidth = ScreenInfo.getScreenSize().width
        showLoading(getString(R.string.common_processing))
        runAsync({
            // One time stamp names the whole batch, and i is the index in paths. So if the second
            // of three pictures cannot be read, the files are wm_T_0.jpg and wm_T_2.jpg.
            val time = System.currentTimeMillis()
            paths.mapIndexedNotNull { i, path ->
                val source = ExifHelper.reader.readBitmap(path) ?: return@mapIndexedNotNull null
                // A mutable ARGB_8888 copy is needed, because a Canvas can only draw into a
                // mutable bitmap.
                val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
                val layer = SuperCanvas(this).apply {
                    layout(0, 0, bitmap.width, bitmap.height)
                    // The layer takes the picture's size and scales by picture width over screen
                    // width. A 3240 pixel picture on a 1080 pixel screen therefore draws the
                    // watermark 3 times larger.
                    scale = bitmap.width.toFloat() / screenWidth
                }
                f.drawWatermarks(this, layer, bitmap.width, bitmap.height, layer.scale, data)
                layer.draw(Canvas(bitmap))
                val out = "${DirsDefine.imagesDir}wm_${time}_$i.jpg"
                File(out).parentFile?.mkdirs()
                ExifHelper.saveBitmap(bitmap, out, Bitmap.CompressFormat.JPEG)
                out
            }
        }, {
            dismissLoading()
            ToastUtil.show(R.string.save_file_suc_tip)
            // Finishing happens only in this block; the last block only hides the loading and
            // leaves the screen open.
            finish()
        }) { dismissLoading() }
    }

    override fun onBackPressed() {
        // Back closes an open panel before it leaves the screen.
        if (panel.isShowing()) panel.dismiss() else super.onBackPressed()
    }
}
