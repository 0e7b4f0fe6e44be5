package app.agreement

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.webview.WebJSActivity

/** The 《privacy policy》 link of an agreement text: drawn in color, opens the privacy policy page. */
class PrivacyPolicySpan(private val context: Context, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebJSActivity.startWebActivity(context, WebUrls.getPrivacyPolicyUrl(), context.getString(R.string.privacy_policy))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
