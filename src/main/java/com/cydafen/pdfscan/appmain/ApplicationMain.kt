/*
 * Sets up the application object in each process. attachBaseContext, which the platform calls
 * before onCreate, sets the shared library config, MMKV, the default key-value store and the app
 * context. It then picks a ProcessBase subclass by matching the current process name against the
 * package name and its :background and :web suffixes, and configures the toast helpers. onCreate
 * builds the OkHttp client, with full body logging only in debug mode, and runs appOnCreate on the
 * chosen process object. It then passes asynInit and delayInit to RenameFileRequest.start.
 * mProcessBase is the state the two callbacks share.
 */
package com.cydafen.pdfscan.appmain

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.cydafen.commonlib.util.ProcessUtil
import com.tencent.mmkv.MMKV
import app.base.common.CommonLib
import app.base.common.CommonLibConfig
import app.base.main.process.ProcessBase
import app.base.main.process.ProcessMain
import app.base.main.process.ProcessWeb
import app.okhttp.OkHttpConfigurer
import app.okhttp.OkHttpLogger
import app.storage.KeyValueStore
import app.util2.AppUtil
import app.base.common.util.RenameFileRequest
import g.h.a.c
import g.h.a.i
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.lang.reflect.InvocationTargetException
import java.util.Locale

class ApplicationMain : Application() {

    /**
     * Assigned only in attachBaseContext; because it is lateinit, reading it before then throws.
     */
    lateinit var mProcessBase: ProcessBase

    override fun onCreate() {
        super.onCreate()
        // Relies on attachBaseContext having stored base already, otherwise the !! throws; the
        // stored context is replaced by its application context.
        AppUtil.appContext = AppUtil.appContext!!.applicationContext

        // network
        val debugMode = CommonLib.commonLibConf.debugMode
        val clientBuilder = OkHttpClient.Builder()
        if (debugMode) {  // debug模式打印log
            val interceptor = HttpLoggingInterceptor(OkHttpLogger)
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            clientBuilder.addInterceptor(interceptor)
        }
        // Only the built client is handed on, so every interceptor must be added before build().
        OkHttpConfigurer.configure(clientBuilder.build())

        val appMain = mProcessBase
        appMain.appOnCreate()

        // asynInit and then delayInit run inside the block given to start, after appOnCreate has
        // returned.
        RenameFileRequest.start {
            mProcessBase.asynInit()
            mProcessBase.delayInit()
        }
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Must be set here because onCreate reads debugMode from this config.
        CommonLib.commonLibConf = CommonLibConfig(true, false)
        // KeyValueStore exposes an mMMKV instance, so MMKV is initialised before the default store
        // is created.
        MMKV.initialize(base)
        KeyValueStore.sDefaultKv = KeyValueStore("localkv_default")
        AppUtil.appContext = base
        AppUtil.setMode(0)
        val processName = AppUtil.getContext().packageName
        // Only the exact package name gets ProcessMain; for example "<package>:web" gets
        // ProcessWeb, and any unlisted process name falls back to plain ProcessBase.
        mProcessBase = when {
            ProcessUtil.isCurrentProcess(processName) -> ProcessMain(this)
            ProcessUtil.isCurrentProcess("$processName:background") -> ProcessBackground(this)
            ProcessUtil.isCurrentProcess("$processName:web") -> ProcessWeb(this)
            else -> ProcessBase(this)
        }
        mProcessBase.attachBaseContext(base)

        // 初始化Toast：按系统版本和通知权限选择Toast实现，并设置默认样式
        val style: g.h.a.k.a = g.h.a.k.b(this)
        i.a(this)
        // Each helper is created only when its field is still null, so running this again keeps
        // the existing instances.
        if (i.a == null) {
            val interceptor = g.h.a.g_2()
            i.a(interceptor)
            i.a = interceptor
        }
        if (i.b == null) {
            val strategy = g.h.a.h()
            i.a(strategy)
            i.b = strategy
            val existingToast = i.c
            // A toast stored before the strategy existed is passed on to it.
            if (existingToast != null) {
                strategy.c = existingToast
            }
        }
        val sdkInt = Build.VERSION.SDK_INT
        val toast: Toast
        // API 30 and up use g.h.a.a and API 25 uses g.h.a.e. All other levels use c unless the
        // notification check below clears useSystemToast.
        if (sdkInt >= 30) {
            toast = g.h.a.a(this)
        } else if (sdkInt == 25) {
            toast = g.h.a.e(this)
        } else {
            var useSystemToast = true
            // API 29 skips the check and keeps c. For example, on API 28 with notifications
            // disabled on a device whose manufacturer is not xiaomi, the toast comes from g.h.a.a
            // instead.
            if (sdkInt < 29) {
                val areNotificationsEnabled: Boolean
                if (sdkInt >= 24) {
                    areNotificationsEnabled =
                        getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled()
                } else {
                    // Below API 24 there is no public notification check, so checkOpNoThrow and
                    // OP_POST_NOTIFICATION are looked up by reflection.
                    val appOps = getSystemService("appops") as AppOpsManager?
                    areNotificationsEnabled = try {
                        val checkOpNoThrow = appOps!!.javaClass.getMethod(
                            "checkOpNoThrow",
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java
                        )
                        val op = appOps.javaClass.getDeclaredField("OP_POST_NOTIFICATION")
                            .get(Int::class.javaObjectType) as Int
                        val mode = checkOpNoThrow.invoke(appOps, op, applicationInfo.uid, packageName) as Int
                        // 0 is AppOpsManager.MODE_ALLOWED, so any other mode counts as disabled.
                        mode == 0
                    } catch (e: NoSuchMethodException) {
                        true
                    } catch (e: NoSuchFieldException) {
                        true
                    } catch (e: InvocationTargetException) {
                        true
                    } catch (e: IllegalAccessException) {
                        true
                    } catch (e: RuntimeException) {
                        true
                    }
                }
                if (!areNotificationsEnabled && "xiaomi" != Build.MANUFACTURER.lowercase(Locale.getDefault())) {
                    useSystemToast = false
                }
            }
            toast = if (useSystemToast) c(this) else g.h.a.a(this)
        }
        i.a(toast)
        val previous = i.c
        // A new toast that has no view of its own takes over the previous toast's view, gravity,
        // offsets and margins.
        if (previous != null && toast.view == null) {
            toast.view = previous.view
            toast.setGravity(previous.gravity, previous.xOffset, previous.yOffset)
            toast.setMargin(previous.horizontalMargin, previous.verticalMargin)
        }
        i.c = toast
        val currentStrategy = i.b
        // Keeps the strategy pointing at the same toast as i.c.
        if (currentStrategy != null) {
            (currentStrategy as g.h.a.h).c = toast
        }
        // Builds the default message view with 14sp text rounded down to whole pixels, for example
        // 42px at a scale factor of 3. Padding is style.a() at start and end and style.b() at top
        // and bottom.
        val view = TextView(this)
        view.id = android.R.id.message
        view.setTextColor(-285212673)
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, style.a.resources.displayMetrics).toInt().toFloat()
        )
        view.setPaddingRelative(style.a(), style.b(), style.a(), style.b())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val drawable = GradientDrawable()
        drawable.setColor(-2013265920)
        drawable.cornerRadius = style.a(8.0f).toFloat()
        view.background = drawable
        view.z = 30f
        view.maxLines = 5
        i.a()
        i.a(view)
        val context = view.context
        if (context is Activity || context is Service) {
            // The view was created from the Application, so this check does not throw here.
            throw IllegalArgumentException("The view must be initialized using the context of the application")
        }
        val currentToast = i.c
        if (currentToast != null) {
            // The current toast is cancelled before its view is replaced.
            currentToast.cancel()
            i.c.view = view
        }
        i.a()
        val absoluteGravity = Gravity.getAbsoluteGravity(
            Gravity.CENTER,
            i.getContext().resources.configuration.layoutDirection
        )
        // Toasts are centred with zero offset, resolved for the current layout direction.
        i.c.setGravity(absoluteGravity, 0, 0)
    }
}
