/*
 * Hosts the scan tab as a full-screen page. It inflates its own layout and sets up the title bar,
 * then places a new ScanFragment in frag_container, which builds the list.
 */
package com.cydafen.pdfscan.funclist.tabscan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.ui.widget.TitleBar
import com.cydafen.pdfscan.databinding.ScanActivityBinding
import app.base.scan.home.tab.BackClickListener

class ScanActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ScanActivity::class.java))
        }
    }

    /**
     * Inflated without a parent on first access, which is the setContentView call in onCreate.
     */
    val binding: ScanActivityBinding by lazy {
        ScanActivityBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.scan_activity, null, false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val titleBar: TitleBar = binding.titleBar
        titleBar.setBackIcon(BackClickListener(this))
        titleBar.setTitle(R.string.common_scan)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frag_container, ScanFragment())
        // Lets the replace go through even after the state has been saved, though the change is
        // then not kept in that saved state.
        transaction.commitAllowingStateLoss()
    }
}
