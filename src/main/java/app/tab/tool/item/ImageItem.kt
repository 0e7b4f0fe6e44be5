/*
 * Holds background and icon drawable ids, a colour filter id that defaults to -1, and two paddings
 * in dp.
 */
package app.tab.tool.item

data class ImageItem(
    val drawableBgId: Int,
    val drawableIconId: Int,
    val colorFilterId: Int = -1,
    val iconPaddingDp: Float = 0f,
    val bgPaddingDp: Float = 0f
)
