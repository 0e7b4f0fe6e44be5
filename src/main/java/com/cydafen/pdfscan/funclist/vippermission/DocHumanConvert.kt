/*
 * Shows a fixed-width dialog for human document conversion whose content depends on whether the
 * current user holds a yearly VIP. Users without one see an open-yearly-VIP button, the normal
 * status text and the first title. Yearly users instead see a contact-customer button, the VIP
 * status text and the second title. The three buttons forward to the supplied ActionListener
 * through HumanVipDialogClickListener with indices 0, 1 and 2.
 */
package com.cydafen.pdfscan.funclist.vippermission

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.funclist.docconvert.convertpage.HumanVipDlgView
import unnamed.HumanVipDialogClickListener

class DocHumanConvert {

    class HumanVipDlg(context: Context, callBack: HumanVipDlgView.ActionListener): CommonDialog(context) {
        init {
            setCancelable(false)
            val dialogView = HumanVipDlgView(context, null, 0)
            val user = User.getInstance()
            // Read once when the dialog is built, so a purchase made while it is open does not
            // change its buttons or texts.
            val isVip = user.isYearlyVip()
            dialogView.binding.btnOpenYearVip.visibility = if (isVip) View.GONE else View.VISIBLE
            dialogView.binding.btnContactCustomer.visibility = if (isVip) View.VISIBLE else View.GONE
            dialogView.binding.txtStatus.setText( if (isVip) R.string.user_vip else R.string.user_normal)
            dialogView.binding.txtTitle.setText(
                if (isVip) R.string.doc_convert_human_dlg_title2 else R.string.doc_convert_human_dlg_title
            )
            dialogView.binding.btnOpenYearVip.setOnClickListener(HumanVipDialogClickListener(0, callBack))
            dialogView.binding.btnContactCustomer.setOnClickListener(HumanVipDialogClickListener(1, callBack))
            dialogView.binding.btnCancel.setOnClickListener(HumanVipDialogClickListener(2, callBack))

            setContentView(dialogView)
        }

        override fun show() {
            super.show()
            val window = window
            // The size is set after super.show(), so the window appears 300dp wide, converted to
            // pixels, with a height that wraps its content.
            window?.setLayout(DensityUtil.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
