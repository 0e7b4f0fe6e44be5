/*
 * Declares a camera scan controller's operations: attach to an activity, bind a setup, a view
 * model and top and bottom layouts, then start, pause, resume, destroy, and report whether it is
 * running.
 */
package app.camera.takepicture.picdata

import android.app.Activity
import android.widget.LinearLayout
import app.camera.setup.ScanSetup
import com.cydafen.camera.CameraScanVM

interface CameraScanController {

    fun attach(activity: Activity)

    fun bind(
        scanSetup: ScanSetup,
        cameraScanVM: CameraScanVM,
        topLayout: LinearLayout,
        bottomLayout: LinearLayout
    )

    fun start()

    fun isRunning(): Boolean

    fun pause()

    fun resume()

    fun onDestroy()

    /**
     * 当前是否正在拍照
     */
    fun isCapturing(): Boolean

}
