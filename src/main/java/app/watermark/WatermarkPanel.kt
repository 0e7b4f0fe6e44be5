package app.watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import com.health666.converter.R

/**
 * The bottom panel where the watermark text is typed: OK hands a watermark with that text to the
 * listener (blank text hands none), then the panel leaves its container; Cancel only leaves.
 * The listener hears onDismiss each time the panel leaves.
 */
class WatermarkPanel(context: Context, private val listener: WatermarkPanelListener) : FrameLayout(context) {
    private val input: EditText

    interface WatermarkPanelListener {
        fun onWatermarkSelected(watermark: WatermarkData?)
        fun onDismiss()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.img_watermark_panel, this, true)
        input = findViewById<EditText>(R.id.et_watermark_text)!!
        findViewById<android.view.View>(R.id.tv_watermark_cancel)!!.setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.tv_watermark_confirm)!!.setOnClickListener {
            val text = input.text.toString()
            listener.onWatermarkSelected(if (text.isBlank()) null else WatermarkData(text))
            dismiss()
        }
    }

    fun show(container: ViewGroup) {
        if (parent != null) return
        input.setText("")
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun isShowing() = parent != null

    fun dismiss() {
        val container = parent as? ViewGroup ?: return
        container.removeView(this)
        listener.onDismiss()
    }
}
