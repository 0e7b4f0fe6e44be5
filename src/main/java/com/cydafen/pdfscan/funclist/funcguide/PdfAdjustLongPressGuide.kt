/*
 * A long-press hint for PDF adjustment that is shown once. It inflates the long-press layout with
 * the extract tip text and appends it to a container. Its close icon removes it after the user
 * confirms.
 */
package com.cydafen.pdfscan.funclist.funcguide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health666.converter.R
import com.cydafen.pdfscan.databinding.FuncGuideLongPressLayoutBinding

open class PdfAdjustLongPressGuide : BaseGuide() {
    override fun getGuideKey(): String = "pdf_adjust_long_press_guide"

    /**
     * With a limit of 1, one confirmed close makes shouldShow return false.
     */
    override fun getMaxShowCount(): Int = 1

    /**
     * Does not check shouldShow itself, so callers must check it first.
     */
    fun showGuide(guideContainer: ViewGroup) {
        val binding =
            FuncGuideLongPressLayoutBinding.inflate(LayoutInflater.from(guideContainer.context))

        binding.closeIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCloseTipDialog(
                    binding.rootLayout.context,
                    block = {
                        if (it) {
                            recordShown()
                            guideContainer.removeView(binding.rootLayout)
                        }
                    })
            }
        })
        binding.itemTitle.setText(R.string.pdf_extract_top_tip)

        guideContainer.addView(binding.rootLayout)
    }
}
