package com.cydafen.pdfscan.funclist.pdf

import android.view.View

import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.panel.bean.PDFToolType
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

import common.base.feature.func.pdf.toolpanel.bean.ToolPanelItem

class ToolPanelItemClickListener(private val activity: PDFActivity) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // Throws if the adapter is null or the item is not a ToolPanelItem.
        val item = activity.getToolPanel().adapter!!.items[position] as ToolPanelItem

        val type = item.type
        // Encrypt and Print run directly, with no VIP permission check.
        if (type == PDFToolType.Encrypt || type == PDFToolType.Print) {
            PDFActivity.onPanelItemClick(activity, type)

            activity.getPanelController().refresh()

        } else {
            class ToolPermissionCallback(
                private val type: PDFToolType
            ) : (VipPermission.VipKey, Boolean) -> Unit {

                override fun invoke(perSource: VipPermission.VipKey, hasPer: Boolean) {
                    // Without permission nothing happens and the panel is not refreshed.
                    if (!hasPer) {
                        return
                    }

                    // The answer may arrive after the activity has closed, so the tool is skipped
                    // then.
                    if (activity.isFinishing || activity.isDestroyed) return

                    PDFActivity.onPanelItemClick(activity, type)

                    activity.getPanelController().refresh()
                }
            }

            VipPermission.checkAndShowPermissionDialog(
                activity,
                VipPermission.VipKey.PDF_OTHER_TOOL,
                ToolPermissionCallback(type)
            )
        }
    }
}
