/*
 * Routes a notification intent to a tab of ActivityMain, sometimes with the splash ad shown first.
 * onCreate and onNewIntent both call routeIntent. routeIntent checks CloudCfgMgr.newVerPassed and
 * then either runs handleAction at once or defers it to the ActivitySplashAd finish callback.
 * handleAction maps each of four actions to a tab, and navigateTo starts ActivityMain and closes
 * this activity.
 */
package com.cydafen.pdfscan.appmain

import android.content.Intent
import android.os.Bundle
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.tabnav.TabName

class ActivityNavigate : BaseActivity() {

    /**
     * A null tabName or action is left off the intent. Calling overridePendingTransition(0, 0)
     * after finish suppresses the close animation.
     */
    fun navigateTo(tabName: TabName?, action: String?) {
        Intent(this@ActivityNavigate, ActivityMain::class.java).apply {
            tabName?.apply { putExtra("extra_target_tab_name", this) }
            action?.apply { setAction(this) }
            startActivity(this)
            finish()
            overridePendingTransition(0, 0)
        }

    }

    fun handleAction(intent: Intent) {
        // An action that matches none of the four cases starts nothing, and this activity stays
        // open.
        when (intent.action) {
            "action_noti_file_scan" -> {
                navigateTo(TabName.TAB_SCAN, intent.action)
            }

            "action_noti_ocr" -> {
                navigateTo(TabName.TAB_SCAN, intent.action)
            }

            "action_noti_vip" -> {
                navigateTo(TabName.TAB_ME, intent.action)
            }

            "action_noti_doc_convert" -> {
                navigateTo(TabName.TAB_TOOL, intent.action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        routeIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        routeIntent(intent)
    }

    private fun routeIntent(intent: Intent) {
        if (CloudCfgMgr.newVerPassed) {
            ActivitySplashAd.startActivity(this) {
                // 进入到主界面
                handleAction(intent)
            }

            overridePendingTransition(0, 0)
        } else {
            handleAction(intent)
        }
    }
}
