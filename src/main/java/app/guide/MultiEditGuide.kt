/*
 * Guide keyed multi_edit_long_press_guide, reporting a maximum show count of 1.
 */
package app.guide

import com.cydafen.pdfscan.funclist.funcguide.BaseGuide

open class MultiEditGuide : BaseGuide() {
  override fun getGuideKey(): String {
    return "multi_edit_long_press_guide"
  }

  override fun getMaxShowCount(): Int = 1
}
