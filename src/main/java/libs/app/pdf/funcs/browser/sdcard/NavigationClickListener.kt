package libs.app.pdf.funcs.browser.sdcard

import android.view.View
import com.cydafen.pdfscan.funclist.filebrowser.sdcard.ActivitySDCardBrowser

/** The device browser's back arrow: up one folder, or close at the start folder. */
class NavigationClickListener(private val activity: ActivitySDCardBrowser) : View.OnClickListener {
    override fun onClick(v: View) = activity.handleBack()
}
