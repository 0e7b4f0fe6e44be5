/*
 * Handles title-bar clicks in the image-processing screen; every id other than 0 is ignored. Item
 * 0 flips the default black-and-white filter and persists the new value under key_filter_bw. It
 * then sets the matching filter type on every image already in the view model's list and shows a
 * toast that ends with the success text.
 */
package app.imgprocess

import app.core.common.ToastUtil
import app.storage.KeyValueStore
import com.health666.converter.R
import com.cydafen.commonlib.ui.widget.TitleBar
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.scan.core.Scanner

class TitleBarListener(
  @JvmField val activity: ImgProcessActivity,
  @JvmField val bwEnabled: Boolean
) : TitleBar.OnItemClickListener {
  private var bwCurrent = bwEnabled

  override fun onItemClick(id: Int) {
    // 0：切换默认黑白滤镜
    if (id == 0) {
      // Toggles relative to the value last set by this listener, starting from bwEnabled.
      val boolean = !bwCurrent
      bwCurrent = boolean
      // The choice is saved before the images are changed, so the stored default and the current
      // images agree.
      KeyValueStore.getDefault().putBoolean("key_filter_bw", boolean)
      val msg = if (boolean) {
        activity.getString(R.string.setting_default_filter_open) + activity.getString(R.string.common_suc)
      } else {
        activity.getString(R.string.setting_default_filter_close) + activity.getString(R.string.common_suc)
      }

      val newFilter =
        if (boolean) Scanner.FilterType.FILTER_DOC_BW else Scanner.FilterType.FILTER_NONE
      // Only images already in the list are changed; each one's scanParams is modified in place.
      activity.getViewModel().imageList.forEach {
        it.scanParams.filterType = newFilter
      }
      ToastUtil.showToast(msg)
    }
  }
}
