/*
 * Holds process-wide cloud configuration and decides whether the installed version may show ads.
 * loadGeneralBean reads a JSON config on an IO thread, caches the parsed bean and reports the
 * result on the main thread. It prefers a copy under the app's files directory and falls back to
 * the bundled asset. checkNewVerPassed races a 2-second main-thread timeout against a channel
 * config fetch and updates newVerPassed from the entry for this build's channel. InitGlobalCfg
 * replaces globalBean from outside.
 */
package com.cydafen.pdfscan.funclist.cloudcfg

import android.annotation.SuppressLint
import android.text.TextUtils
import app.cloud.api.CloudRequests
import app.util2.AppUtil
import com.cydafen.commonlib.util.MainHandler
import app.util2.file.FileCleaner
import app.log.AppLog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.cydafen.cloudinterface.bean.commoncfg.ChannelBean
import com.cydafen.cloudinterface.bean.commoncfg.GlobalBean
import com.cydafen.pdfscan.funclist.cloudcfg.beans.CloudGeneralBean
import com.cydafen.pdfscan.funclist.cloudcfg.beans.convert.DocConvertBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

@SuppressLint("CheckResult")
object CloudCfgMgr {

    /**
     * Cached result of loadGeneralBean; it stays null after a failed load, so the next call tries
     * again.
     */
    var generalBean: CloudGeneralBean? = null
    var docConvertBean: DocConvertBean? = null
    /**
     * Starts as a default-constructed bean and is overwritten when InitGlobalCfg parses fetched
     * content.
     */
    var globalBean: GlobalBean = GlobalBean()
    /**
     * Resolved on first use, so AppUtil.context is only read when a config file is first needed.
     */
    private val sConfDirPath: String by lazy { File(AppUtil.context.filesDir, "pdfcreater/cloud_cfg").absolutePath }
    /**
     * Defaults to true, so ads stay allowed until checkNewVerPassed finds this channel's current
     * version marked as not passed.
     */
    var newVerPassed: Boolean = true
    /** Ads show only when this version has passed the store review. */
    val adAllowed get() = newVerPassed
    fun loadGeneralBean(callback: ((sucess: Boolean, cloudGeneralBean: CloudGeneralBean?) -> Unit)?) {
        if (generalBean != null) {
            callback?.invoke(true, generalBean)
            return
        }
        // When AppUtil.isLOCAL() is true, the _en variant of the config is read instead.
        val conf = if (AppUtil.isLOCAL()) "cloud_general_en.json" else "cloud_general.json"
        // RxJava 2 rejects a null returned from the callable, so a read or parse failure reaches
        // the error handler below rather than the success handler.
        Observable.fromCallable {
            var data: CloudGeneralBean? = null
            try {
                val content = readConfigText(conf)
                val jsonObject = JsonParser().parse(content).asJsonObject
                data = Gson().fromJson(jsonObject, CloudGeneralBean::class.java)
            } catch (e: Exception) {
                AppLog.e("CloudCfgMgr", "json parse error conf:$conf, $e")
            }
            return@fromCallable data
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                generalBean = it
                callback?.invoke(generalBean != null, generalBean)
            }, {
                AppLog.d("CloudCfgMgr", "loadConfDataBeanAsync error: $it")
                // Clearing the cache here makes the callback report false and lets a later call
                // retry the load.
                generalBean = null
                callback?.invoke(generalBean != null, generalBean)
            })
    }

    /**
     * Returns the text of the named file under sConfDirPath, or the asset of the same name when
     * that file is missing or empty; other read errors propagate to the caller's try block.
     */
    private fun readConfigText(confName: String): String? {
        val confFilePath = "${sConfDirPath}/${confName}"
        var content: String? = null
        if (!TextUtils.isEmpty(confFilePath)) {
            var stream: FileInputStream? = null
            try {
                stream = FileInputStream(File(confFilePath))
                content = stream.reader().readText()
            } catch (e: FileNotFoundException) {
            } finally {
                try {
                    stream?.close()
                } catch (e: Exception) {
                }
            }
        }

        if (content.isNullOrEmpty()) {
            AppLog.d("CloudCfgMgr", "加载asset配置文件：$confName")
            content = FileCleaner.readAssetText(AppUtil.context, confName)
        }

        return content
    }

    fun checkNewVerPassed(cb: (ret: Boolean) -> Unit) {
        // cb runs once: on the first of the timeout and the response.
        var answered = false
        val answer = { ret: Boolean -> if (!answered) { answered = true; cb(ret) } }
        // Reports passed if no response arrives within 2 seconds
        val timeoutRunnable = Runnable {
            answer(true)
        }

        // The timeout only answers the callback and leaves newVerPassed untouched.
        MainHandler.handler.postDelayed(timeoutRunnable, 2000)

        CloudRequests.fetchCommonCfg(AppUtil.getChannelCfgKey()) { contentStr ->
            val list: MutableList<ChannelBean> = mutableListOf<ChannelBean>()
            // If one entry fails to parse, the loop stops, but entries already added are kept and
            // used.
            if (contentStr.isNotEmpty()) {
                try {
                    Gson().let { gson ->
                        JsonParser().parse(contentStr).asJsonArray
                            .forEach { jsonEle ->
                                list.add(
                                    gson.fromJson(
                                        jsonEle,
                                        ChannelBean::class.java
                                    )
                                )
                            }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A response that arrives within 2 seconds decides the answer. A later response is
            // ignored by answer but still updates newVerPassed for future reads.
            MainHandler.handler.removeCallbacks(timeoutRunnable)

            // An empty or unparseable response keeps the current newVerPassed.
            if (list.isEmpty()) {
                answer(newVerPassed)
            } else {
                val curVer = AppUtil.getVersionName()
                val channelName = AppUtil.getChannelName(AppUtil.context)
                var channelBean: ChannelBean? = null
                // There is no break, so when channel entries are duplicated the last match wins.
                for (it in list) {
                    if ("${it.channel}" == channelName) {
                        channelBean = it
                    }
                }

                if (channelBean == null) {
                    //没有此渠道配置，返回可用
                    newVerPassed = true
                } else {
                    // Only the exact latest version is judged; for example, with latestVer 2.1 and
                    // current version 2.0, the previous value is kept.
                    if (curVer == channelBean.latestVer) {
                        newVerPassed = channelBean.passed == 1
                    }
                }

                answer(newVerPassed)
            }
        }
    }
}
