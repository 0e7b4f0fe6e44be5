/*
 * Recycler view that, from either constructor, turns off fixed size and nested scrolling; it
 * changes no other behavior.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class GridListViewMaxHeight : RecyclerView {

    constructor(context: Context) : super(context) {
        setHasFixedSize(false)
        isNestedScrollingEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setHasFixedSize(false)
        isNestedScrollingEnabled = false
    }
}
