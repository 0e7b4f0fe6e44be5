/*
 * Sends every click to a capture on the delegate's binding root; nothing happens when that root is
 * null.
 */
package app.camera.takepicture.guide

import android.view.View
import com.cydafen.camera.CameraDelegate

object CaptureClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        CameraDelegate.get().bindingRoot?.actionCapture()
    }

}
