/*
 * Closes the conversion screen from a timeout tip's result, and opens the record list when ok is
 * false.
 */
package com.cydafen.pdfscan.funclist.docconvert.convertpage

import com.cydafen.pdfscan.funclist.docconvert.record.RecordActivity

class ShowTimeOutTipDlgListener(
    private val activity: ConvertPageActivity
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        //关闭
        if (ok) activity.finish()
        else {
            activity.finish()
            RecordActivity.startActivity(activity)
        }
    }
}
