/*
 * Click handler that asks, through the guide's close-tip dialog, whether to close the long-press
 * hint. Only on confirm does it record the guide as shown and detach the layout from the
 * container.
 */
package com.cydafen.pdfscan.funclist.funcguide

import android.view.View
import android.view.ViewGroup
import app.guide.MultiEditGuide
import com.cydafen.pdfscan.databinding.FuncGuideLongPressLayoutBinding

class MultiEditLongPressGuideShowGuide1(
    private val guide: MultiEditGuide,
    private val binding: FuncGuideLongPressLayoutBinding,
    private val container: ViewGroup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        guide.showCloseTipDialog(
            binding.rootLayout.context,
            block = {
                if (it) {
                    guide.recordShown()
                    container.removeView(binding.rootLayout)
                }
            })
    }
}
