package com.cydafen.camera

import com.cydafen.camera.takepicture.base.BaseTakePic

/** The one camera session on screen: bindingRoot is the way of taking pictures it runs. */
class CameraDelegate private constructor() {
    var bindingRoot: BaseTakePic? = null

    companion object {
        private val instance = CameraDelegate()

        @JvmStatic
        fun get() = instance
    }
}
