/*
 * Sets the camera's starting state after the base initState: flash mode and facing both become 1,
 * and capturing and switching are cleared.
 */
package app.camera.state

import android.content.Context
import app.camera.base.BaseCameraViewModel

/**
 * 拍照状态管理器:
 * - 处理相机初始状态变量
 *
 */
class CameraStateController(context: Context) : BaseCameraViewModel(context) {

    override fun initState() {
        super.initState()

        state().flashMode.value = 1
        state().cameraFacing.value = 1

        state().isCapturing.value = false
        state().isSwitching.value = false
    }

}
