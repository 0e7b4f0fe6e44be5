package app.util

import app.util2.AppUtil
import com.cydafen.ad.AdUtil

/** The third-party SDKs, started only once the user has accepted the privacy agreement. */
object AppInitializer {
    private var sdksStarted = false

    /** What may run before consent: the analytics stand-in (EventReporter) collects nothing and needs no pre-init. */
    fun preInit() {}

    fun initSdks() {
        if (sdksStarted) return
        sdksStarted = true
        AdUtil.init(AppUtil.getContext())
    }
}
