package app.core.scan.feature.convert.view

import android.view.View
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.docconvert.view.VipDlgContentView

/**
 * A product tapped in the VIP sheet: the saving tip follows the chosen product.
 */
class PayItemClickListener(private val view: VipDlgContentView) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(v: View, position: Int) {
        VipDlgContentView.refreshSavingTip(view)
    }
}
