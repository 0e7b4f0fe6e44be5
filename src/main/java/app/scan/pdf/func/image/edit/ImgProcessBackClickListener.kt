package app.scan.pdf.func.image.edit

import android.view.View
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity

/** The editor's title-bar back button: the same as the Back key. */
class ImgProcessBackClickListener(private val activity: ImgProcessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
