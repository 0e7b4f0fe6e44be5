package app.base.main.process

import android.app.Application
import android.content.Context
import app.storage.KeyValueStore
import app.util2.AppUtil
import com.cydafen.pdfscan.funclist.cloudcfg.InitGlobalCfg

/**
 * What ApplicationMain runs in one process of the app. A process with no init of its own keeps
 * these empty hooks.
 */
open class ProcessBase(val application: Application) {
    companion object {
        /** The cloud storage key of the global config, also the key it is kept under locally. */
        val globalCfgKey get() = AppUtil.AppConfig.baseName() + ".global_cfg"
    }

    open fun attachBaseContext(base: Context) {}

    open fun appOnCreate() {}

    open fun asynInit() {}

    open fun delayInit() {}

    /** Every process reads the global config: the copy stored by the last fetch comes back. */
    fun commonInit() {
        InitGlobalCfg(globalCfgKey)(KeyValueStore.getDefault().getString(globalCfgKey, ""))
    }
}
