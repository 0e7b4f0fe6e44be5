/*
 * Action that creates the express ad for the posid_card_exit_dlg placement, stores it in the
 * handler's adView, raises a daily counter and starts loading the ad.
 */
package com.cydafen.pdfscan.funclist.homedlgmgr

import app.storage.KeyValueStore
import app.pelredor.BackPressHandler
import com.cydafen.ad.AdExpressView
import com.cydafen.ad.AdUtil
import com.cydafen.commonlib.BaseActivity

class HomeDlgMgrOnCreate1(
    private val handler : BackPressHandler,
    private val activityMain: BaseActivity
) : () -> Unit{
    override fun invoke() {
        val c = BackPressHandler
        handler.apply {
            adView = AdUtil.createExpressView(
                activityMain,
                "posid_card_exit_dlg"
            ).apply {
                // The daily counter goes up when the view is created, before any load result is
                // known.
                KeyValueStore.incrementDailyCount("key_back_ad_today_cnt", 1)
                AdExpressView.loadExpressAds(this, 300)
            }

        }
    }
}
