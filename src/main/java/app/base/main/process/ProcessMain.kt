package app.base.main.process

import android.app.Application
import app.cloud.api.CloudRequests
import app.storage.KeyValueStore
import app.util.AppInitializer
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.pdfscan.funclist.cloudcfg.InitGlobalCfg
import lib.app.main.func.screenshot.ScreenshotFloatEntry

/**
 * The main process: the stored global config at once, the SDKs when the privacy agreement is
 * already accepted (else the welcome screen starts them), then the start-up login and a fresh
 * global config from the cloud.
 */
class ProcessMain(application: Application) : ProcessBase(application) {
    override fun appOnCreate() {
        commonInit()
        // the floating screen OCR entry on each screen, while screen OCR is on (a kept setting)
        application.registerActivityLifecycleCallbacks(ScreenshotFloatEntry)
        if (KeyValueStore.getDefault().getBoolean("key_is_agree_privacy_agreement", false)) {
            AppInitializer.initSdks()
        }
    }

    override fun asynInit() {
        UserBehavior.getInstance().login(null)
        CloudRequests.fetchCommonCfg(globalCfgKey, InitGlobalCfg(globalCfgKey))
    }
}
