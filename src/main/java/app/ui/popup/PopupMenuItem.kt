package app.ui.popup

import android.view.View

/**
 * 菜单列表里面的Item
 */
class PopupMenuItem(
    val resId: Int = -1,//资源文件
    val itemText: String = "",//文本
    val clickListener: ((view: View) -> Unit)? = null//Item点击事件
)
