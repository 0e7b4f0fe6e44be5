/*
 * Handles taps in the PDF tool panel. Encrypt and Print are passed to the activity at once. Any
 * other tool first goes through a VIP permission check, and only an allowed tool reaches the
 * activity. In both cases the panel closes after the tool is handled.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.view.View

import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.panel.PDFToolType
import com.cydafen.pdfscan.funclist.vippermission.VipPermission


class ToolPanelItemClickListener(private val activity: PDFActivity) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // The position indexes the adapter's items directly, so the adapter must already be set.
        val item = activity.toolPanel.toolAdapter!!.items[position]

        val type = item.type
        if (type == PDFToolType.Encrypt || type == PDFToolType.Print) {
            activity.onPanelItemClick(type)

            activity.toolPanel.dismiss()

        } else {
            class ToolPermissionCallback(
                private val type: PDFToolType
            ) : (VipPermission.VipKey, Boolean) -> Unit {

                override fun invoke(perSource: VipPermission.VipKey, hasPer: Boolean) {
                    if (!hasPer) {
                        return
                    }

                    // Guards against acting on an activity that is finishing or destroyed by the
                    // time this callback runs.
                    if (activity.isFinishing || activity.isDestroyed) return

                    activity.onPanelItemClick(type)

                    activity.toolPanel.dismiss()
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
