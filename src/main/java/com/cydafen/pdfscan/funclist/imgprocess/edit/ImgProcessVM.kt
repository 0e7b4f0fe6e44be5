/*
 * Keeps the state of the image editing screen and loads bitmaps for the picture currently
 * selected. The state covers the picture list, the selected index, flags and the picture mode
 * settings. Each loader hands a worker object to runAsync together with a wrapper around the
 * caller's callback. The worker returns null when selectedIndex no longer equals the requested
 * index. The original preview comes from CreateDirRequest's bitmap store, or is decoded and stored
 * there; on that decode the picture's crop shape is detected if it is incomplete.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.util2.ExifHelper
import app.util2.ScreenInfo
import app.archive.ScanBitmapCache
import app.common.scan.func.image.store.CreateDirRequest
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.common.ui.basebinding.BaseViewModel
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.scan.core.Scanner

class ImgProcessVM : BaseViewModel() {
    var pageIndex: Int = 0

    var text: String? = null

    var selectedIndex = 0

    var enabled = false
    var loaded = false
    var pictureMode: Mode.PictureMode
    var pictureGetType: Mode.PictureGetType
    /**
     * Both values are read from the shared picture config once, at construction, so later changes
     * to that config do not reach this instance.
     */
    init {
        pictureMode = GCoreWrapper.instance.pictureConfig.pictureMode
        pictureGetType = GCoreWrapper.instance.pictureConfig.pictureGetType
    }

    var flag = true

    var imageList: ArrayList<PictureBean> = ArrayList()
    var liveFlag = MutableLiveData<Boolean>()
    var ready = true

    /**
     * Background worker for loadOrgPreviewBmp. It checks selectedIndex when it runs, so a request
     * made before the user moved to another picture ends with null and skips decoding.
     */
    private class LoadOrgPreviewBmp1(private val vm: ImgProcessVM, private val index: Int) : () -> Bitmap? {
        override fun invoke(): Bitmap? {
            if (vm.selectedIndex != index) {
                return null
            }
            // The index must lie within imageList, or this lookup throws.
            val bean = vm.imageList[index]
            var bitmap = CreateDirRequest.getBitmap(bean.path)
            if (bitmap == null) {
                // decode at most at screen size, capped at 2000 px, and detect the crop shape on first load
                var maxSize = Math.max(ScreenInfo.getScreenSize().width, ScreenInfo.getScreenSize().height)
                // For example, a 1080 x 2400 screen gives 2400, which is lowered to 2000.
                if (maxSize > 2000) {
                    maxSize = 2000
                }
                val decoded = ExifHelper.decodeBitmap(bean.path, maxSize, maxSize)
                if (decoded != null) {
                    // Detection runs only when the shape lacks its points or its backup points, so
                    // a shape that already has both is kept when the bitmap is decoded again.
                    if (!bean.cutShape.hasValue() || !bean.cutShape.hasBackUpPoint()) {
                        bean.cutShape.rotation = ExifHelper.readRotation(bean.path)
                        val points = Scanner.getQuadrangle(decoded).toPoints()
                        bean.cutShape.setBackUpPoints(points)
                        // The points are set against the decoded bitmap's width and height, not
                        // the file's full size.
                        bean.cutShape.setPoints(points, decoded.width, decoded.height)
                    }
                    CreateDirRequest.putBitmap(bean.path, decoded)
                }
                // When decoding fails, null is returned and nothing is stored, so the next call
                // tries again.
                bitmap = decoded
            }
            return bitmap
        }
    }

    /** Decodes the picture at index off the main thread; function gets it unless the selection moved on. */
    fun loadOrgPreviewBmp(index: Int, function: (Bitmap?) -> Unit) {
        runAsync(LoadOrgPreviewBmp1(this, index), LoadOrgPreviewBmp2(function))
    }

    private class LoadOrgPreviewBmp2(private val function: (Bitmap?) -> Unit) : (Bitmap?) -> Unit {
        override fun invoke(bmp: Bitmap?) {
            function.invoke(bmp)
        }
    }

    /**
     * Background worker for loadFilterBmp. It first gets the cut bitmap for the picture, then
     * passes it through the picture's filter.
     */
    private class LoadFilterBmp1(private val vm: ImgProcessVM, private val index: Int) : () -> Bitmap? {
        override fun invoke(): Bitmap? {
            if (vm.selectedIndex != index) {
                return null
            }
            var ret = ScanBitmapCache.getInstance().getCutBitmap(vm.imageList[index])
            ret = ScanBitmapCache.getInstance().applyFilter(vm.imageList[index], ret)

            return ret
        }
    }

    /** Cuts and filters the picture at index off the main thread; function gets it unless the selection moved on. */
    fun loadFilterBmp(index: Int, function: (Bitmap?) -> Unit) {
        runAsync(LoadFilterBmp1(this, index), LoadFilterBmp2(function))
    }

    private class LoadFilterBmp2(private val function: (Bitmap?) -> Unit) : (Bitmap?) -> Unit {
        override fun invoke(bmp: Bitmap?) {
            function.invoke(bmp)
        }
    }
}
