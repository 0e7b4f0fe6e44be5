package app.camera.base

import android.content.Context
import androidx.lifecycle.MutableLiveData

/** The camera's own state (flash, facing, busy flags), set up by initState. */
open class BaseCameraViewModel(val context: Context) {

    class CameraState {
        val flashMode = MutableLiveData(0)
        val cameraFacing = MutableLiveData(0)
        val isCapturing = MutableLiveData(false)
        val isSwitching = MutableLiveData(false)
    }

    private val cameraState = CameraState()

    fun state() = cameraState

    open fun initState() {
    }
}
