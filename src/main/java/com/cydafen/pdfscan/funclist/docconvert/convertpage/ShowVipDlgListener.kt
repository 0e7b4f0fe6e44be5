/*
 * Closes the conversion screen for every type except 2; channel and action are unused.
 */
package com.cydafen.pdfscan.funclist.docconvert.convertpage

class ShowVipDlgListener(
    private val activity: ConvertPageActivity,
) : ((Int, Int, () -> Unit) -> Unit) {
    override fun invoke(type: Int, channel: Int, action: () -> Unit) {
        if (type != 2) activity.finish()
    }
}
