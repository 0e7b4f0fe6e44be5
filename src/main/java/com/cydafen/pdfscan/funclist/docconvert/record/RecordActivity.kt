/*
 * Shows the conversion record list bound to a RecordVM. onCreate binds the layout, loads the
 * records, watches shareData to share a file after a VIP check, and reloads whenever the
 * "doc_convert_change" key changes. Back presses leave selection mode before they close the
 * screen. The change observer is unregistered in onPause once the activity is finishing.
 */
package com.cydafen.pdfscan.funclist.docconvert.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.cydafen.commonlib.util.ShareUtil

import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.ui.widget.TitleBar
import com.cydafen.pdfscan.databinding.DocConvertRecordActivityBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.docconvert.bean.RecordBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

import g.j.c.f

class RecordActivity : BaseActivity() {
    lateinit var viewBinding: DocConvertRecordActivityBinding
    lateinit var curVM: RecordVM

    /**
     * A selectedStatus of -1 means nothing is selected. Any other value is reset to -1 and every
     * file-type row is unchecked instead of closing the activity.
     */
    override fun onBackPressed() {
        if(curVM.selectedStatus.get() != -1) {
            curVM.selectedStatus.set(-1)

            for(item in curVM.items) {
                if(item is RecordFileTypeVM) {
                    item.checked.set(false)
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DocConvertRecordActivityBinding.inflate(LayoutInflater.from(this))
        curVM = ViewModelProviders.of(this).get(RecordVM::class.java)
        viewBinding.setViewModel(curVM)
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)

        val titleBar: TitleBar = viewBinding.titleBar

        //toolbar
        titleBar.setTitle(R.string.doc_convert_record)
        titleBar.setBackIcon({ finish() }, R.drawable.common_icon_back)

        curVM.loadData()

        //监听分享事件
        curVM.shareData.observe(this, object : Observer<Any> {
            override fun onChanged(bean: Any?) {
                if(bean == null) {
                    return
                }
                if(bean is RecordBean) {
                    // The record is shared only when the permission callback reports vipChanged
                    // and the activity is neither finishing nor destroyed.
                    VipPermission.checkAndShowPermissionDialog(this@RecordActivity, RecordFileTypeVM.vipKeyOf(bean)) { _, vipChanged ->
                        if (!vipChanged || isFinishing || isDestroyed) {
                            return@checkAndShowPermissionDialog
                        }
                        ShareUtil.shareFile(this@RecordActivity, bean.downPath)
                    }
                }
            }
        })

        viewBinding.emptyView.setIcon(R.drawable.icon_empty_tip)
        viewBinding.emptyView.setTipRes(R.string.convert_empty_tip)

        //监听文档转换
        f.createSettingKey("doc_convert_change", Boolean::class.javaObjectType).observeSticky(this, docChangeObserver)

        // Resets the shared manager's converted and total counts each time this screen is created.
        GCoreWrapper.instance.convertDataMgr.run {
            convertedCount = 0
            totalCount = 0
        }
    }

    override fun onPause() {
        super.onPause()
        // The observer is removed only when the activity is finishing. A pause without finishing
        // keeps the observer registered, so later changes still reload the list.
        if(isFinishing) {
            f.createSettingKey("doc_convert_change", Boolean::class.javaObjectType).removeObserver(docChangeObserver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Every change notification reloads the records through loadData, whatever value it carries,
     * including null.
     */
    val docChangeObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            curVM.loadData()
        }
    }

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, RecordActivity::class.java))
        }
    }
}
