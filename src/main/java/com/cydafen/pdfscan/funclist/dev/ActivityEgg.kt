/*
 * Developer screen that chooses which cloud API host the app talks to, and opens the add-VIP tool.
 * onCreate reflects the stored override: an empty value checks the release option, and any other
 * value checks the test option and fills the address field. saveServer writes the choice back to
 * the default key-value store. The label always shows what getCloudApiHost resolves, not the typed
 * text.
 */
package com.cydafen.pdfscan.funclist.dev

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import app.core.common.ToastUtil
import app.storage.KeyValueStore
import app.util2.AppUtil
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.ActivityEggBinding
import com.cydafen.pdfscan.funclist.rate.RateHelper

/**
 * The developer screen behind About's egg: switches the cloud server (the release host, or a test
 * server typed as its address) and opens the add-VIP tool. The choice is kept in the default store
 * under AppConfig.KEY_CLOUD_API_HOST, which getCloudApiHost reads first.
 */
class ActivityEgg : BaseActivity() {

    private lateinit var binding: ActivityEggBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEggBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val stored = KeyValueStore.getDefault().getString(AppUtil.AppConfig.KEY_CLOUD_API_HOST, "")
        // An empty stored string stands for the release server.
        binding.rbTestServer.isChecked = stored.isNotEmpty()
        binding.rbReleaseServer.isChecked = stored.isEmpty()
        binding.etServerIp.setText(stored)
        binding.tvCurServerUrl.text = AppUtil.AppConfig.getCloudApiHost()
        // The device line is the user info, then the manufacturer and the model.
        binding.tvDevice.text = RateHelper.getUserInfo() + "\n" + Build.MANUFACTURER + " " + Build.MODEL
        binding.send.setOnClickListener { saveServer() }
        binding.addVip.setOnClickListener { ActivityAddVip.start(this) }
    }

    private fun saveServer() {
        // Stays empty when the release option is checked, which clears the override.
        var host = ""
        if (binding.rbTestServer.isChecked) {
            host = binding.etServerIp.text.toString().trim()
            if (host.isEmpty()) {
                ToastUtil.show(R.string.lay_server_ip_hint)
                return
            }
            if (!host.contains("://")) host = "http://$host"
            if (!host.endsWith("/")) host += "/"
        }
        KeyValueStore.getDefault().putString(AppUtil.AppConfig.KEY_CLOUD_API_HOST, host)
        // The label is re-read through getCloudApiHost so it shows the host the app will actually
        // use.
        binding.tvCurServerUrl.text = AppUtil.AppConfig.getCloudApiHost()
        ToastUtil.show(binding.tvCurServerUrl.text)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActivityEgg::class.java))
        }
    }
}
