/*
 * Shows a bottom sheet whose content is a white RecyclerView. setConfig turns each Item into an
 * adapter row and places a bold title header above the rows. It also installs a click listener
 * that closes the sheet before running the tapped item's onClick. Each call to setConfig or its
 * alias create replaces the sheet's content and returns the same dialog for chaining.
 */
package com.cydafen.commonlib.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.sheet.click.OnItemClickListener
import app.ui.sheet.model.ActionItemModel
import com.cydafen.commonlib.ui.dialog.bottomsheet.internal.BSListAdapter
import com.cydafen.commonlib.util.DensityUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet listing items under a title; tapping one closes the sheet and runs the item. */
class BottomListDialog(context: Context) : BottomSheetDialog(context) {
    class Item(@DrawableRes val icon: Int, val text: String, val onClick: () -> Unit)

    class Config(val title: String, val items: List<Item>)

    fun setConfig(config: Config): BottomListDialog {
        val header = TextView(context).apply {
            text = config.title
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
            // The header padding is 16 dp on every side, converted to pixels by DensityUtil.
            val pad = DensityUtil.dp2px(16f)
            setPadding(pad, pad, pad, pad)
        }
        val adapter = BSListAdapter(config.items.map { ActionItemModel(it.text, it.text, it.icon) }, header)
        /**
         * The tapped position is used directly as an index into config.items, and dismiss runs
         * before that item's action.
         */
        adapter.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, item: ActionItemModel) {
                dismiss()
                config.items[position].onClick()
            }
        }
        setContentView(RecyclerView(context).apply {
            setBackgroundColor(Color.WHITE)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        return this
    }

    fun create(config: Config) = setConfig(config)
}
