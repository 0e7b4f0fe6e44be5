/*
 * Builds and shows a simple popup menu. Items are gathered through chained addItem calls.
 * showAtAnchor inflates one row per item into a container of width widthDp, wraps it in a
 * focusable PopupWindow and calls placeWindow. placeWindow measures the content, puts it above or
 * below the anchor against the screen's right edge, adds offsets and picks an animation. Once
 * contentView and popupWindow both exist, later show calls only place the same window again, so
 * items added after that are not built into rows.
 */
package app.ui.popup

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.R
import app.util2.ScreenInfo
import com.cydafen.commonlib.ui.widget.AlphaLinearLayout
import com.cydafen.commonlib.util.DensityUtil

/**精简的popmenu*/
class PopupMenu {

    /**
     * Set by showAtAnchor to the inflated menu; placeWindow needs it non-null.
     */
    var contentView: View? = null
    var popupWindow: PopupWindow? = null
    val items = ArrayList<PopupMenuItem>()
    /**
     * Menu width in dp, turned into pixels through DensityUtil.dp2px just before the window is
     * created.
     */
    var widthDp: Int = 0

    fun placeWindow(anchorView: View, offX: Int, offY: Int, direction: Int) {

        // The !! throws if no content view has been set yet.
        val content = contentView!!

        val finalX: Int
        val finalY: Int
        val finalDirection: Int

        val anchorLocations = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocations)
        val anchorY = anchorLocations[1]
        val anchorHeight = anchorView.height

        val screenHeight = anchorView.context.resources.displayMetrics.heightPixels
        val deviceWidth = ScreenInfo.getScreenWidth(anchorView.context)

        // A zero measure spec is UNSPECIFIED, so the content reports its natural size before it is
        // ever shown.
        content.measure(0, 0)
        val pwHeight = content.measuredHeight
        val pwWidth = content.measuredWidth

        // 1：显示在锚点上方；2：显示在锚点下方；其他：下方空间不足时显示在上方
        if (direction == 1
            || direction != 2 && screenHeight - anchorY - anchorHeight < pwHeight
        ) {
            // In both branches the right edge lines up with the screen width. The offset is added
            // afterwards, so a positive offX moves the window further right.
            finalX = deviceWidth - pwWidth
            // Example: screen height 2000, anchorY 1700, anchor height 100, menu height 300. Only
            // 200 px is free below, so the menu goes above at y 1400.
            finalY = anchorY - pwHeight
            finalDirection = 1
        } else {
            finalX = deviceWidth - pwWidth
            finalY = anchorY + anchorHeight
            finalDirection = 2
        }

        val offsetX = finalX + offX
        val offsetY = finalY + offY

        // The animation style is set before showAtLocation so that this showing uses it.
        popupWindow?.run {
            this.animationStyle =
                if (finalDirection == 1) R.style.popwindow_bottom_right_anim_style else R.style.popwindow_top_right_anim_style
        }

        // With TOP|START gravity the offsets are absolute screen coordinates measured from the
        // top-left.
        popupWindow?.showAtLocation(anchorView, Gravity.TOP or Gravity.START, offsetX, offsetY)
    }

    @Suppress("SameParameterValue")
    fun createWindow(width: Int) {
        // The window is focusable, its height wraps the content and its width is fixed in pixels.
        popupWindow = PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.setBackgroundDrawable(ColorDrawable())
    }

    /**
     * 显示菜单
     * @param anchorView 被依赖的view
     * @param xOff x偏移量
     * @param yOff y偏移量
     * @param direction 1 显示在上方，2 显示在下方，其他值按下方空间自动选择
     */
    fun showAtAnchor(
        anchorView: View,
        xOff: Int = 20,
        yOff: Int = 20,
        direction: Int = -1
    ) {

        // Reuse path: rows built on an earlier call are shown again unchanged.
        if (popupWindow != null && contentView != null) {
            placeWindow(anchorView, xOff, yOff, direction)
        } else {

            val menuWidth = DensityUtil.dp2px(widthDp)
            val context = anchorView.context
            val layoutInflater = LayoutInflater.from(context)
            val viewPopmenu =
                (layoutInflater.inflate(R.layout.pop_menu_layout, null, false) as View)

            //popMenuContainer
            val popMenuContainerId = R.id.pop_menu_container
            val popMenuContainer = viewPopmenu.findViewById(popMenuContainerId) as LinearLayout?
            if (popMenuContainer == null) {
                // Fails early with the view's name when the layout lacks the container.
                throw NullPointerException(("Missing required view with ID: ").plus("popMenuContainer"))
            }

            val popMenuView = viewPopmenu as LinearLayout
            val viewGroupLayoutParams = popMenuContainer.layoutParams
            // The pixel width goes on the container's layout params, not on the root view.
            viewGroupLayoutParams.width = menuWidth

            var index = 0

            for (item in items) {

                //item_pop
                val itemViewId = R.layout.pop_menu_itemt
                val popItem = layoutInflater.inflate(itemViewId, null, false) as View

                val menuBottomDividerId = R.id.menu_bottom_divider
                val menuBottomDivider = popItem.findViewById(menuBottomDividerId) as View?
                if (menuBottomDivider == null) {
                    throw NullPointerException(("Missing required view with ID: ").plus("menuBottomDivider"))
                }

                val menuTextId = R.id.menu_text
                val menuTextView = popItem.findViewById(menuTextId) as TextView?
                if (menuTextView == null) {
                    throw NullPointerException(("Missing required view with ID: ").plus("menuText"))
                }

                val itemLayout = popItem as AlphaLinearLayout
                // A resId of -1, the PopupMenuItem default, means the literal itemText is used
                // instead.
                if (item.resId != -1) {
                    menuTextView.text = context.getString(item.resId)
                } else {
                    menuTextView.text = item.itemText
                }

                // Hides the divider under the last row only; with 3 items, index 2 loses it.
                menuBottomDivider.visibility =
                    if (index == this.items.size - 1) View.GONE else View.VISIBLE

                itemLayout.setOnClickListener(PopupItemClickListener(this, item))
                popMenuContainer.addView(itemLayout)
                ++index
            }

            // contentView must be assigned before createWindow, because the PopupWindow is built
            // from it, and before placeWindow, which measures it.
            contentView = popMenuView
            createWindow(menuWidth)
            placeWindow(anchorView, xOff, yOff, direction)
        }
    }

    /**
     * 显示菜单，未创建窗口时只创建窗口，不生成菜单项
     */
    fun show(anchorView: View, xOff: Int, yOff: Int, direction: Int) {
        if (popupWindow != null && contentView != null) {
            placeWindow(anchorView, xOff, yOff, direction)
            return
        }
        // Creates only the window around the current contentView and never inflates rows from
        // items.
        createWindow(DensityUtil.dp2px(widthDp))
        placeWindow(anchorView, xOff, yOff, direction)
    }

    /**
     * 添加item
     *
     * @param resId 文本资源
     * @param clickListener 点击监听
     * @return 当前菜单
     */
    fun addItem(resId: Int, clickListener: (View) -> Unit): PopupMenu {
        // Returns the same menu so calls can be chained; the row is built later in showAtAnchor.
        val menuItem = PopupMenuItem(resId = resId, clickListener = clickListener)
        items.add(menuItem)
        return this
    }

    /**
     * 添加item
     *
     * @param text 文本
     * @param clickListener 点击监听
     * @return 当前菜单
     */
    fun addItem(text: String, clickListener: ((View) -> Unit)): PopupMenu {
        val menuItem = PopupMenuItem(itemText = text, clickListener = clickListener)
        items.add(menuItem)
        return this
    }
}
