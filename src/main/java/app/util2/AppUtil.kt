package app.util2

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import app.base.common.CommonLib
import app.storage.KeyValueStore
import java.util.Locale

/**
 * The application context and the app's own settings: channel, version, language, launch count.
 */
object AppUtil {
    var appContext: Context? = null

    @JvmStatic
    fun getContext(): Context = appContext!!

    val context: Context
        @JvmName("contextValue") get() = getContext()

    /** Reached as AppUtil.app.context. */
    val app get() = AppConfig

    var startTime = 0L
    var launchFrom = 0

    /** How many times the main screen has started, over all runs. */
    val launchCount get() = KeyValueStore.getDefault().getInt("key_launch_count", 0)
    private var mode = 0

    /** Mode 0, the one ApplicationMain sets, is the scan edition: its home opens on the scan tab. */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    val isScanSoftVersion get() = mode == 0

    /** Records a start of the main screen and where it came from. */
    fun channel(from: Int) {
        launchFrom = from
        KeyValueStore.getDefault().putInt("key_launch_count", launchCount + 1)
    }

    fun isEnglish() = Locale.getDefault().language == "en"

    /** Outside Chinese the app takes its overseas (English) configuration. */
    fun isLOCAL() = Locale.getDefault().language != "zh"

    fun getAppName(): String = getContext().applicationInfo.loadLabel(getContext().packageManager).toString()

    /** The name the agreement pages show: the app's own name. */
    fun getUserName() = getAppName()

    fun getVersionName(): String = getContext().packageManager.getPackageInfo(getContext().packageName, 0).versionName ?: ""

    fun getChannelName(ctx: Context) = AppConfig.getChannel(ctx)

    /** The cloud storage key of the per-channel review list. */
    fun getChannelCfgKey() = AppConfig.baseName() + ".channel_cfg"

    /** The folder name of this app under Android/data. */
    fun dataDirPath(): String = getContext().packageName

    object AppConfig {
        const val RELEASE_HOST = "https://tools.cloud.example/"

        /** The default store's key of the cloud host the developer screen sets ("" for none). */
        const val KEY_CLOUD_API_HOST = "cloud_api_host"

        val context: Context
            @JvmName("contextValue") get() = AppUtil.getContext()

        @JvmStatic
        fun getContext() = AppUtil.getContext()

        /** The distribution channel, from the manifest's UMENG_CHANNEL meta-data ("" when absent). */
        fun getChannel(ctx: Context): String = ctx.packageManager
            .getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData?.get("UMENG_CHANNEL")?.toString() ?: ""

        fun channel(ctx: Context) = getChannel(ctx)

        fun baseName(): String = getContext().packageName

        fun getAppId() = baseName()

        fun getClientVersion() = getVersionName()

        @JvmStatic
        fun getAppName() = AppUtil.getAppName()

        fun getString(@StringRes resId: Int): String = getContext().getString(resId)

        fun getUsedCount() = launchCount

        fun isDebug() = CommonLib.commonLibConf.debugMode

        /** Payment is skipped only when a test builds CommonLibConfig with skipPay set. */
        fun skipPay() = CommonLib.commonLibConf.skipPay

        fun isGdtChannel() = false

        fun isFullVideoMode() = false

        /**
         * The cloud API base URL: the one stored under KEY_CLOUD_API_HOST, else the Java system
         * property cloud.host (a local server for the start command and tests), else the release host.
         */
        fun getCloudApiHost(): String = KeyValueStore.getDefault().getString(KEY_CLOUD_API_HOST, "")
            .ifEmpty { System.getProperty("cloud.host") ?: RELEASE_HOST }
    }
}
