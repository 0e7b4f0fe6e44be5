package com.cydafen.pdfscan.funclist.dev

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import app.cloud.api.CloudAPIBuilder
import app.core.common.ToastUtil
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.cloudstore.AddVipReq
import com.cydafen.cloudinterface.bean.commoncfg.AddVipRes
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.ActivityAddVipBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.AddVipClickListener

/**
 * Developer tool: queues user ids (typed, or the logged-in user) and asks the server to give each
 * of them VIP days through /tools/vip/add. The server decides; a refusal is shown as its message.
 */
class ActivityAddVip : BaseActivity() {

    lateinit var binding: ActivityAddVipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddVipBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.submitButton.setOnClickListener(AddVipClickListener(0, this))
        binding.codeButton.setOnClickListener(AddVipClickListener(1, this))
        binding.confirmButton.setOnClickListener(AddVipClickListener(2, this))
        binding.cancelButton.setOnClickListener { finish() }
    }

    /** The typed user, as the row the list shows: the id, then name, phone and remark when given. */
    fun requestVipInfo(callback: (String, String) -> Unit) {
        val details = listOf(binding.nameInput, binding.phoneInput, binding.remarkInput)
            .map { it.text.toString().trim() }.filter { it.isNotEmpty() }
        callback(binding.codeInput.text.toString().trim(), details.joinToString(" "))
    }

    /** Queues a user id; each row holds it in its R.id.uid view. */
    fun addVipItem2List(uid: String, details: String) {
        val row = TextView(this)
        row.id = R.id.uid
        row.text = uid
        row.hint = details
        binding.rootLayout.addView(row)
        binding.codeInput.setText("")
    }

    @SuppressLint("CheckResult")
    fun addVip(uids: List<String>, done: ((AddVipRes) -> Unit)?) {
        uids.forEach { uid ->
            val req = AddVipReq()
            req.uid = uid
            CloudAPIBuilder.build(req, true).addVip(req)
                .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.show(if (it.code == 0) getString(R.string.lay_add_vip_done, uid) else "$uid: ${it.message}")
                    if (it.code == 0) removeQueued(uid)
                    done?.invoke(it)
                }, {
                    ToastUtil.show("$uid: ${it.message}")
                })
        }
    }

    private fun removeQueued(uid: String) {
        for (i in binding.rootLayout.childCount - 1 downTo 0) {
            if ((binding.rootLayout.getChildAt(i) as TextView).text.toString() == uid) binding.rootLayout.removeViewAt(i)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActivityAddVip::class.java))
        }
    }
}
