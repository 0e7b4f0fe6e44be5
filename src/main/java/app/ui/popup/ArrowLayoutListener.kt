/*
 * Runs once after the popup layout is laid out: it shows the down arrow when the direction is 1
 * (menu above the anchor) and the up arrow otherwise. It then sets both arrows' left margin so the
 * arrow sits under the anchor's horizontal centre. That position is worked out from the screen
 * positions of the layout and the anchor, converted into the layout's own coordinates.
 */
package app.ui.popup

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.R

internal class ArrowLayoutListener(private val arrowDirection: Int, private val layout: FrameLayout, private val anchorView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        // 方向为1时菜单在锚点上方，显示向下的箭头
        var isAbove = false
        if (this.arrowDirection == 1) {
            isAbove = true
        }

        val showDownArrow = isAbove

        val arrowUp = this.layout.findViewById<View>(R.id.up_arrow)!!//上箭头
        val arrowDown = this.layout.findViewById<View>(R.id.down_arrow)!!//下箭头

        val location = IntArray(2)
        // One location array serves both screen lookups, so each x value is read out before the
        // next call overwrites it.
        val layoutXonScreen: Int = layout.run {
            this.getLocationOnScreen(location)
            location[0]
        }

        val anchorViewXonScreen = run {
            this.anchorView.getLocationOnScreen(location)
            location[0]
        }

        val anchorLeftX = anchorViewXonScreen - layoutXonScreen
        val anchorCenterX = anchorLeftX + this.anchorView.width / 2
        // Both arrows get this margin, based on the up arrow's width. Example: layout at screen x
        // 100, anchor at 300 with width 80, arrow width 20 gives 200, then centre 240, then margin
        // 230.
        val arrowLeftMargin = anchorCenterX - arrowUp.width / 2

        if (showDownArrow) {
            arrowUp.visibility = View.INVISIBLE
            arrowDown.visibility = View.VISIBLE
        } else {
            arrowUp.visibility = View.VISIBLE
            arrowDown.visibility = View.INVISIBLE
        }

        (arrowUp.layoutParams as RelativeLayout.LayoutParams).leftMargin = arrowLeftMargin
        (arrowDown.layoutParams as RelativeLayout.LayoutParams).leftMargin = arrowLeftMargin
        // Unregisters itself, so the arrows are placed only on the first layout pass.
        this.layout.viewTreeObserver.removeGlobalOnLayoutListener(this)
    }
}
