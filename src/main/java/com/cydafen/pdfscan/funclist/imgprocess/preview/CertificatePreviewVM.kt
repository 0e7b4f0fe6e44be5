/*
 * Holds the state of the certificate preview: the source pictures, watermark, task id and picture
 * mode, plus LiveData for loading, gallery items and save state. The companion helpers turn the
 * picture mode into a card type and render a list of image paths into one bitmap. Gallery building
 * and saving both use those helpers. The update method re-renders the current gallery items off
 * the main thread and writes them into the archive task named by taskId.
 */
package com.cydafen.pdfscan.funclist.imgprocess.preview

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.stats.EventReporter as Analytics
import app.util2.AppUtil.AppConfig
import app.util2.ExifHelper
import app.filetype.config.model.ArchiveInfo
import app.core.scan.feature.preview.gallery.GalleryItem
import app.archive.ArchiveHelper
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import com.cydafen.pdfscan.funclist.watermask.generator.BitmapGeneratorFactory
import java.util.Collections

class CertificatePreviewVM : ViewModel() {
    var taskId: String? = null
    var watermark: WatermarkData? = null
    val pictures = ArrayList<PictureBean>()
    val loading = MutableLiveData(false)
    val galleryItems = MutableLiveData<List<GalleryItem>>()
    val saveState = MutableLiveData<Boolean>()
    /**
     * Read from the global config once, when the view model is created; later changes alter the
     * card type used by every render.
     */
    var pictureMode: Mode.PictureMode = GCoreWrapper.current().config.pictureMode

    companion object {
        @JvmStatic
        fun getCardType(vm: CertificatePreviewVM): BitmapGeneratorFactory.CardType =
            Mode.toCardType(vm.pictureMode)

        /**
         * The generator is chosen by card type and given the app context, the paths, false and the
         * current watermark; a null bitmap from it throws here because of the non-null assertion.
         */
        @JvmStatic
        fun generateBitmap(
            vm: CertificatePreviewVM,
            list: List<String>,
            type: BitmapGeneratorFactory.CardType
        ): Bitmap = BitmapGeneratorFactory.createGenerator(type).generate(
            AppConfig.context,
            list,
            false,
            vm.watermark,
        )!!
    }

    /**
     * taskId must be set before calling, or the assertion throws inside the background block. The
     * cached renders replace the task's files through ArchiveHelper.update. Its ArchiveInfo
     * result, possibly null, reaches the callback.
     */
    fun update(callback: (ArchiveInfo?) -> Unit) {
        runAsync({
            val list = ArrayList<String>()
            galleryItems.value?.forEach {
                val bitmap = generateBitmap(this, Collections.unmodifiableList(it.srcPaths), getCardType(this))
                val cachePath = "${DirsDefine.cachePreviewDirPath}/${System.currentTimeMillis()}.jpg"
                ExifHelper.save(bitmap, cachePath, Bitmap.CompressFormat.JPEG)
                list += cachePath
            }
            val archiveHelper = ArchiveHelper()
            archiveHelper.update(
                taskId!!,
                list
            )
        }, {
            callback(it)
            // Tracked after the callback runs; a null result is reported with a null path.
            Analytics.track("camera_result_for_doc_edit", it?.resultPath)
        })
    }
}
