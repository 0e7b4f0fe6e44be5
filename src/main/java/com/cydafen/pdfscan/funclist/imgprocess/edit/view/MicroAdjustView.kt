package com.cydafen.pdfscan.funclist.imgprocess.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.cydafen.pdfscan.databinding.ImgEditMicroAdjustViewBinding

/**
 * The three sliders of the fine adjustment: A contrast (mode 0), B luminance (mode 1), C refined
 * (mode 2), each 0..1 over the slider's 0..100. Reset puts them back to 0.5, 0.5 and 0.
 */
class MicroAdjustView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: ImgEditMicroAdjustViewBinding = ImgEditMicroAdjustViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Called with the mode, the value and whether it must run even while another adjustment runs. */
    var onAdjust: ((mode: Int, value: Float, force: Boolean) -> Unit)? = null

    init {
        listen(binding.seekBarA, binding.progressTextA, 0)
        listen(binding.seekBarB, binding.progressTextB, 1)
        listen(binding.seekBarC, binding.progressTextC, 2)
        binding.resetButton.setOnClickListener {
            setValues(0.5f, 0.5f, 0f)
            onAdjust?.invoke(0, 0.5f, true)
            onAdjust?.invoke(1, 0.5f, true)
            onAdjust?.invoke(2, 0f, true)
        }
    }

    fun setValues(contrast: Float, luminance: Float, refined: Float) {
        show(binding.seekBarA, binding.progressTextA, contrast)
        show(binding.seekBarB, binding.progressTextB, luminance)
        show(binding.seekBarC, binding.progressTextC, refined)
    }

    private fun show(bar: SeekBar, text: TextView, value: Float) {
        bar.progress = (value * 100).toInt()
        text.text = bar.progress.toString()
    }

    private fun listen(bar: SeekBar, text: TextView, mode: Int) {
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                text.text = progress.toString()
                if (fromUser) onAdjust?.invoke(mode, progress / 100f, false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The last value always runs, even when an earlier one was still being applied.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onAdjust?.invoke(mode, seekBar.progress / 100f, true)
            }
        })
    }
}
