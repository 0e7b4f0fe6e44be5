/*
 * Callback that parses fetched global config JSON into CloudCfgMgr.globalBean and persists the raw
 * text under the given key; empty content is ignored.
 */
package com.cydafen.pdfscan.funclist.cloudcfg

import app.storage.KeyValueStore
import com.google.gson.Gson
import com.cydafen.cloudinterface.bean.commoncfg.GlobalBean

class InitGlobalCfg(private val globalCfgKey: String) : (String) -> Unit {
    override fun invoke(contentStr: String) {
        if (contentStr.isEmpty()) {
            return
        }

        try {
            val globalBean = Gson().fromJson(contentStr, GlobalBean::class.java)

            CloudCfgMgr.globalBean = globalBean
            // The text is saved only after parsing succeeds, so bad JSON never replaces the stored
            // copy.
            KeyValueStore.getDefault().putString(globalCfgKey, contentStr)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
