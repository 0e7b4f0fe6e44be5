package com.cydafen.pdfscan

import android.app.Application
import android.widget.TextView
import app.base.common.CommonLib
import app.base.common.CommonLibConfig
import app.storage.KeyValueStore
import app.util2.AppUtil
import com.cydafen.cloudinterface.user.UserBehavior
import com.tencent.mmkv.MMKV
import g.h.a.g_2
import g.h.a.h
import g.h.a.i
import org.robolectric.RuntimeEnvironment

/** What ApplicationMain sets up before a screen runs (stores, app context, toasts), for screens started without it. */
object AppSetup {
    fun init(): Application {
        val app = RuntimeEnvironment.getApplication()
        CommonLib.commonLibConf = CommonLibConfig(true, false)
        MMKV.initialize(app)
        KeyValueStore.sDefaultKv = KeyValueStore("localkv_default")
        AppUtil.appContext = app
        val toast = g.h.a.a(app)
        toast.view = TextView(app).apply { id = android.R.id.message }
        i.c = toast
        i.a = g_2()
        i.b = h().also { it.c = toast }
        // The login an earlier test's app started may still be in flight; it ends here, as it would with that
        // test's process, so this test's login is not dropped as a second one.
        UserBehavior.getInstance().notifyLoginResult(false, 0, null)
        return app
    }
}
