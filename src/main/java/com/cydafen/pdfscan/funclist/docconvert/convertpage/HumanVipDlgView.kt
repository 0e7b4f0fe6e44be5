/*
 * A FrameLayout that inflates the human-conversion dialog binding and adds its root as its only
 * child. Callers reach its views through binding, and ActionListener declares close, confirm and
 * cancel callbacks.
 */
package com.cydafen.pdfscan.funclist.docconvert.convertpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.cydafen.pdfscan.databinding.DocConvertHumanDlgViewBinding

class HumanVipDlgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: DocConvertHumanDlgViewBinding

    interface ActionListener {
        fun close()
        fun onConfirm()
        fun onCancel()
    }

    init {
        // Inflated with a null parent and no attaching, so the addView call below attaches it
        // exactly once.
        binding = DocConvertHumanDlgViewBinding.inflate(
            LayoutInflater.from(context),null,false
        )
        addView(binding.root)
    }
}
