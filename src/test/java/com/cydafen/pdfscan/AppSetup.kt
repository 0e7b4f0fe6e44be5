package com.cydafen.pdfscan

import android.app.Application
import android.widget.TextView
import app.base.common.CommonLib
import app.base.common.CommonLibConfig
import app.storage.KeyValueStore
import app.cloud.api.CloudAPIBuilder
import app.util2.AppUtil
import app.util2.DeviceIdProvider
import com.cydafen.cloudinterface.user.User
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.cydafen.cloudinterface.user.UserBehavior
import com.tencent.mmkv.MMKV
import g.h.a.g_2
import g.h.a.h
import g.h.a.i
import org.robolectric.RuntimeEnvironment
import java.util.UUID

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
        newProcess()
        return app
    }

    /**
     * Drops what an earlier test's app left in this JVM and a new process on a fresh device starts without: the
     * signed-in user and its observers (User reads the fresh device's store again), the login task in flight
     * (UserBehavior), the install's device id (so the cloud server gives a new tourist account) and the event bus's
     * observers (the earlier screens).
     */
    fun newProcess() {
        setLazy(User::class.java, "instance", newInstance(User::class.java))
        setLazy(UserBehavior::class.java, "instance", newInstance(UserBehavior::class.java))
        User.getInstance().clearUserInfo(false) // the account mirror (UserAccount) as a fresh store has it
        setLazy(DeviceIdProvider::class.java, "deviceId\$delegate", UUID.randomUUID().toString())
        CloudAPIBuilder::class.java.getDeclaredField("deviceId").apply { isAccessible = true }.set(CloudAPIBuilder, null)
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()
    }

    private fun <T> newInstance(type: Class<T>): T = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    /** Sets the value a Kotlin `lazy` (a static field of [owner]) hands out. */
    private fun setLazy(owner: Class<*>, field: String, value: Any) {
        val lazy = owner.getDeclaredField(field).apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, value)
    }
}
