package app.stats

import app.log.AppLog

/**
 * Usage statistics: each event and its values are recorded in the app log (no analytics
 * service is linked). The other names are the ones the screens report under.
 */
object EventReporter {
    @JvmStatic
    fun report(vararg values: Any?) = AppLog.i("Stats", values.joinToString(" | "))

    @JvmStatic
    fun onEvent(vararg values: Any?) = report(*values)
    fun event(vararg values: Any?) = report(*values)
    fun eventWithExtra(vararg values: Any?) = report(*values)
    fun track(vararg values: Any?) = report(*values)
    fun log(vararg values: Any?) = report(*values)
    fun logEvent(vararg values: Any?) = report(*values)
    fun logError(vararg values: Any?) = report(*values)
    fun logToolClick(vararg values: Any?) = report(*values)
    fun reportShow(vararg values: Any?) = report(*values)
    fun reportAction(vararg values: Any?) = report(*values)
    fun reportPage(vararg values: Any?) = report(*values)
    fun reportEvent(vararg values: Any?) = report(*values)
    fun reportFileOpen(vararg values: Any?) = report(*values)
    fun onOpenFile(vararg values: Any?) = report(*values)
    fun onTabSelected(vararg values: Any?) = report(*values)
    fun onAppStart(vararg values: Any?) = report("app_start", *values)
    fun onAppQuit(vararg values: Any?) = report("app_quit", *values)
}
