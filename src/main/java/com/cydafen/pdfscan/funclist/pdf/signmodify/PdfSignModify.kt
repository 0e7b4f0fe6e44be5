/*
 * Builds a panel in code, with one swatch per colour and a size slider, and makes it the only
 * child of the caller's container; hide empties that container again. Swatch taps and slider drags
 * go straight to the listener, so the panel keeps no colour or size of its own. [isShowing]
 * follows show and hide for the caller to check.
 */
package com.cydafen.pdfscan.funclist.pdf.signmodify

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar

/** The panel under the pages that recolours the selected signature and changes its stroke. */
class PdfSignModify {
    private var container: ViewGroup? = null
    var isShowing = false
        private set

    fun show(activity: Activity, container: ViewGroup, listener: OnSignModifyListener) {
        this.container = container
        // Sizes are given in dp and multiplied by the screen density, so 16 becomes 32 pixels at
        // density 2.
        val density = activity.resources.displayMetrics.density
        val panel = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding((16 * density).toInt(), (8 * density).toInt(), (16 * density).toInt(), (8 * density).toInt())
        }
        val colors = LinearLayout(activity)
        COLORS.forEach { color ->
            colors.addView(View(activity).apply {
                setBackgroundColor(color)
                setOnClickListener { listener.onColorChanged(color) }
            }, LinearLayout.LayoutParams((32 * density).toInt(), (32 * density).toInt()).apply { marginEnd = (12 * density).toInt() })
        }
        panel.addView(colors)
        panel.addView(SeekBar(activity).apply {
            max = 100
            // Starts in the middle, 0.5 once divided by 100, which the listener reads as the
            // stroke left as it is.
            progress = 50
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags reach the listener, so setting the progress from code does
                    // not change the signature; progress 75 gives 0.75.
                    if (fromUser) listener.onSizeChanged(progress / 100f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        })
        // Removes any earlier panel first, so calling show twice leaves one panel.
        container.removeAllViews()
        container.addView(panel)
        container.visibility = View.VISIBLE
        isShowing = true
    }

    fun hide() {
        container?.removeAllViews()
        container?.visibility = View.INVISIBLE // keeps its place: the signature row and the pages are laid out above it
        isShowing = false
    }

    companion object {
        private val COLORS = intArrayOf(Color.BLACK, Color.RED, Color.BLUE)
    }
}
