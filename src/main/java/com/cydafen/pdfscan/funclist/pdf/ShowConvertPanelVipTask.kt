/*
 * Puts PDF-to-picture conversion behind a membership permission check. Conversion starts only when
 * the check's callback reports isNoNeedShow as true.
 */
package com.cydafen.pdfscan.funclist.pdf

import com.cydafen.pdfscan.funclist.vippermission.VipPermission

class ShowConvertPanelVipTask(
    private val activity: PDFActivity
) : ()-> Unit {

    override fun invoke() {
        VipPermission.checkAndShowPermissionDialog(
            activity, VipPermission.VipKey.PDF_OTHER_TOOL
        ) { _, isNoNeedShow ->
            if (isNoNeedShow) {
                // The callback may arrive after the activity has begun closing, so conversion is
                // skipped once it is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.convertToPicture()
                }
            }
        }
    }
}
