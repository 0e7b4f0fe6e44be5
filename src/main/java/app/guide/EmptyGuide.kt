package app.guide

import androidx.viewbinding.ViewBinding
import com.cydafen.pdfscan.databinding.FuncGuideLayoutBinding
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

  /** The guide row of an empty file list: a tap runs onClick. */
  fun bind(binding: ViewBinding, onClick: () -> Unit) {
    (binding as FuncGuideLayoutBinding).contentLayout.setOnClickListener { onClick() }
  }
}
