package com.cydafen.pdfscan.funclist.watermask.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A horizontal gallery of cards that snaps to one card at a time; scrolling can be switched off (while a panel edits the cards). */
class GalleryRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var enableScroll = true

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun setEnableScroll(enable: Boolean) {
        enableScroll = enable
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = enableScroll && super.onInterceptTouchEvent(e)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = enableScroll && super.onTouchEvent(e)
}
