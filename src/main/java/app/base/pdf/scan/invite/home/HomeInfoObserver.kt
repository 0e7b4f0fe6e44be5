package app.base.pdf.scan.invite.home

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.invitevip.InviteVipHomeResponseBean
import com.cydafen.pdfscan.funclist.invitevip.invitehome.InviteFragment

/**
 * The view model has refilled its friend list: the grid shows it again. A null answer means the
 * home info could not be loaded.
 */
class HomeInfoObserver(private val fragment: InviteFragment) : Observer<InviteVipHomeResponseBean?> {
    override fun onChanged(homeInfo: InviteVipHomeResponseBean?) {
        if (homeInfo == null) return
        fragment.view?.findViewById<RecyclerView>(R.id.rv_frd_layout)?.adapter?.notifyDataSetChanged()
    }
}
