package com.cydafen.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydafen.camera.bean.CameraPicMode

/** The state of a camera session: the mode, how many pictures it takes, and those taken so far. */
class CameraScanVM : ViewModel() {
    val picMode = MutableLiveData(CameraPicMode.DEFAULT)
    val maxCount = MutableLiveData(50)
    val minCount = MutableLiveData(1)
    /** Goes on to the pictures as soon as enough are taken, without waiting for "done". */
    val isAutoCheck = MutableLiveData(true)
    val isMultiShot = MutableLiveData(false)
    val currentCount = MutableLiveData(0)
    /** The paths of the pictures taken, in order. */
    val pictures = MutableLiveData<MutableList<String>>(ArrayList())
}
