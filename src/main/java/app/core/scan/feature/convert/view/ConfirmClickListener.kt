package app.core.scan.feature.convert.view

import android.view.View
import com.cydafen.pdfscan.funclist.docconvert.view.VipDlgContentView
import vippay.ui.start

/**
 * "Become a member" in the VIP sheet: the sheet closes and the pay page opens for the sheet's
 * source.
 */
class ConfirmClickListener(
    private val view: VipDlgContentView,
    private val info: VipDlgContentView.DialogInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.callBack?.close()
        start(view.context, info.source)
    }
}
