/*
 * Binds one of three row kinds in the scan tab list, chosen by the item's type: a card title, a
 * nested grid of tools, or the header block of entry buttons. Each kind casts itemView to a
 * different view class, so the adapter must create the matching view for each type. Header taps go
 * to HeaderClickListener with an index from 0 to 4, except the table-recognition entry, which
 * first goes through UseHelper's one-time help dialog.
 */
package com.cydafen.pdfscan.funclist.tabscan

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stats.EventReporter as EventStats
import app.base.scan.home.tab.CardTitleItem
import app.base.scan.home.tab.ToolGroupItem
import app.base.scan.home.tab.ToolItem
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.ui.recyclerdecoration.GridMaxHeightLayoutMgr
import com.cydafen.commonlib.ui.widget.CardTitleView
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.TabScanHeaderBinding
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.screenshotocr.ScreenshotManager
import com.cydafen.pdfscan.funclist.usehelp.UseHelper
import unnamed.HeaderClickListener

class TabScanViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

    override fun bind(data: Any, position: Int) {
        // Every bound item must be a ToolItem. Type 1 must also be a CardTitleItem and type 2 a
        // ToolGroupItem, or the casts throw ClassCastException. Any other type value binds
        // nothing.
        val baseToolItemData = data as ToolItem
        when (baseToolItemData.type) {
            // 卡片标题
            1 -> {
                val titleItem = baseToolItemData as CardTitleItem
                val cardTitieView = itemView as CardTitleView
                cardTitieView.setTitle(titleItem.title)
            }
            // 工具列表
            2 -> {
                val listItem = baseToolItemData as ToolGroupItem
                (itemView as RecyclerView).adapter = listItem.adapter
                // Two-column grid where each child's width comes from its own spanSize: an item
                // with spanSize 2 fills a whole row, and an item with 1 takes half of it.
                val lm =
                    GridMaxHeightLayoutMgr((itemView as RecyclerView).context, 2).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return listItem.adapter.items[position].spanSize
                            }

                        }
                    }
                (itemView as RecyclerView).layoutManager = lm
            }
            // 顶部入口
            3 -> {
                val headerBinding = TabScanHeaderBinding.bind(itemView)
                val activity = itemView.context
                // Listeners and the visibility toggle are applied only when the view's context is
                // an Activity; otherwise the header is left without click handling.
                if (activity is Activity) {
                    headerBinding.fileScanRoot.setOnClickListener(HeaderClickListener(0, activity))
                    headerBinding.ocrRoot.setOnClickListener(HeaderClickListener(1, activity))
                    headerBinding.openGlobalOcr.setOnClickListener(HeaderClickListener(2, activity))
                    // On the first tap, the help dialog is shown and the camera opens only after
                    // the user confirms it. Once the key has been stored, later taps open the
                    // camera in table mode and report the event directly.
                    headerBinding.excelOcrRoot.setOnClickListener {
                        UseHelper.showHelpOnce(
                            activity,
                            R.string.excel_ocr_help_tip,
                            "key_excel_cor_help"
                        ) {
                            CameraActivity.start(activity, Mode.PictureMode.EXCEL_OCR)
                            EventStats.report("表格识别")
                        }
                    }
                    headerBinding.excelOcrHelp.setOnClickListener(HeaderClickListener(3, activity))
                    headerBinding.translateRoot.setOnClickListener(HeaderClickListener(4, activity))
                    // The global OCR entry is hidden while ScreenshotManager reports it is
                    // enabled, and shown otherwise.
                    headerBinding.openGlobalOcr.visibility =
                        if (ScreenshotManager.isEnable()) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
