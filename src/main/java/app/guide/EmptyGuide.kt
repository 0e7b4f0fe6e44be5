package app.guide

import com.cydafen.pdfscan.funclist.funcguide.BaseGuide

/**
 * Guide that always reports itself eligible, with a maximum show count of one.
 */
open class EmptyGuide : BaseGuide() {
  override fun getGuideKey(): String {
    return ""
  }

  override fun shouldShow(): Boolean {
    return true
  }

  override fun getMaxShowCount(): Int = 1
}
