package app.base.main.process

import android.app.Application

/** The web page process: it only needs what every process reads. */
class ProcessWeb(application: Application) : ProcessBase(application) {
    override fun asynInit() {
        commonInit()
    }
}
