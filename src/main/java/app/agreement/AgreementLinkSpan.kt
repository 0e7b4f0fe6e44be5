package app.agreement

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cydafen.pdfscan.funclist.webview.WebJSActivity
import com.health666.converter.R

/** A link in the agreement text: coloured, not underlined, opens its page in the web page screen. */
open class AgreementLinkSpan(
    private val context: Context, private val color: Int, private val url: () -> String, private val titleRes: Int
) : ClickableSpan() {
    override fun onClick(widget: View) = WebJSActivity.startWebActivity(context, url(), context.getString(titleRes))

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}

class UserAgreementSpan(context: Context, color: Int) :
    AgreementLinkSpan(context, color, WebUrls::getUserAgreementUrl, R.string.user_agreement)

class PrivacyPolicySpan(context: Context, color: Int) :
    AgreementLinkSpan(context, color, WebUrls::getPrivacyPolicyUrl, R.string.privacy_policy)
