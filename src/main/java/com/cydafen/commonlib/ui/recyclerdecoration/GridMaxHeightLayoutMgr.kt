package com.cydafen.commonlib.ui.recyclerdecoration

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid for a list nested in another list: it does not scroll, so it takes the height of all its rows. */
class GridMaxHeightLayoutMgr(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically() = false
}
