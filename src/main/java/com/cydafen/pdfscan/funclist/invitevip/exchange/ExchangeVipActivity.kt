/*
 * Provides a screen where the user types an exchange code to claim membership. onCreate builds the
 * view, opens the keyboard on the code field and wires the button to doExchangeVip. doExchangeVip
 * hands the typed text to DoExchangeVip.doExchange and reacts to its Boolean result. It reports
 * the outcome and hides the keyboard on success. Other activities open the screen through the
 * companion's startActivity.
 */
package com.cydafen.pdfscan.funclist.invitevip.exchange

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import com.health666.converter.R.drawable as CommonDrawable
import app.stats.EventReporter
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.util.SoftKeyboardUtil
import com.cydafen.pdfscan.databinding.ExchangeVipActivityBinding
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr

class ExchangeVipActivity : BaseActivity() {
    companion object ExchangeVipCompanion {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, ExchangeVipActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned first in onCreate; every listener and doExchangeVip read it later, so nothing may
     * touch it before onCreate runs.
     */
    lateinit var viewBinding: ExchangeVipActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this
        viewBinding = ExchangeVipActivityBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)
        viewBinding.titleBar.apply {
            setTitle(R.string.exchange_vip)
            setBackIcon({ activity.finish() }, CommonDrawable.common_icon_back)
        }

        viewBinding.exchangeBtn.setOnClickListener {
            doExchangeVip()
        }

        // Any touch on the root hides the keyboard. Returning false leaves the event unconsumed,
        // so normal touch handling continues.
        viewBinding.root.setOnTouchListener { v, event ->
            var imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(viewBinding.root.windowToken, 0)
            false
        }

        SoftKeyboardUtil.showKeyboard(viewBinding.editTextSearch)

        // Fills the intro format string with the per-invite award text from the cloud config.
        viewBinding.desc.text = getString(
            R.string.exchange_code_intro_content,
            CloudCfgMgr.globalBean.inviteOneAwardStr
        )

        EventReporter.reportShow("兑换会员界面")
    }

    private fun doExchangeVip() {
        DoExchangeVip.doExchange(
            this,
            viewBinding.editTextSearch.text.toString()
        ) { isExchangeVipSuccess: Boolean ->
            if (isExchangeVipSuccess) {
                EventReporter.reportAction("兑换会员界面", "兑换成功")
                SoftKeyboardUtil.hideKeyboard(viewBinding.editTextSearch)
            }
            else {
                // After a failure the keyboard stays open, so the code can be edited and retried.
                EventReporter.reportAction("兑换会员界面", "兑换失败")
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.theme_color_gray2)
    }
}
