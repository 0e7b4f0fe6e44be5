package app.camera.callback

/** Told when the camera has written a picture. */
interface PicDataListener {
    fun onPicPathReady(oriPath: String)
}
