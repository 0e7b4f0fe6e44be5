/*
 * Immutable description of one VIP right; only the name and the two drawable ids have no defaults.
 */
package vippay.ui

data class VipRightsItem(val name: String, val drawableBgId: Int, val drawableIconId: Int,
                         val size: String = "", val column: Int = 1, val colorFilterId: Int = -1,
                         val iconPaddingDp: Float = 0f, val bgPaddingDp: Float = 0f)
