/*
 * Wraps each ready picture path in a one-item list and hands it to the take-picture step, with
 * onPicDataUpdated as the follow-up callback.
 */
package app.camera.takepicture.picdata

import app.camera.callback.PicDataListener
import app.log.AppLog
import com.cydafen.camera.takepicture.base.BaseTakePic

/**
 * 图片生成数据回调
 */
class PicDataCallback(val pic: BaseTakePic) : PicDataListener {

    override fun onPicPathReady(oriPath: String) {
        val pics: MutableList<String> = ArrayList()
        pics.add(oriPath)
        AppLog.logger.log("BaseTakePic", "得到图片数据，更新界面")
        pic.onPicReady(pics) { pic.onPicDataUpdated() }
    }

}
