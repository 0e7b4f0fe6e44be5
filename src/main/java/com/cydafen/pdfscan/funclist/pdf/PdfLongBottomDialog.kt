package com.cydafen.pdfscan.funclist.pdf

import androidx.fragment.app.FragmentManager
import com.health666.converter.R

/** The long picture's page picker, slid up over the screen as PdfPrecinctFragment under [tag]. */
class PdfLongBottomDialog {
    fun show(fragmentManager: FragmentManager, tag: String) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.in_bottom_to_top, R.anim.out_top_to_bottom)
            .add(android.R.id.content, PdfPrecinctFragment(), tag)
            .commit()
    }
}
