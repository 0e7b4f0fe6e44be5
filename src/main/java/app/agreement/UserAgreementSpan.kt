package app.agreement

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.webview.WebJSActivity

/** The 《user agreement》 link of an agreement text: drawn in color, opens the agreement page. */
class UserAgreementSpan(private val context: Context, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebJSActivity.startWebActivity(context, WebUrls.getUserAgreementUrl(), context.getString(R.string.user_agreement))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
