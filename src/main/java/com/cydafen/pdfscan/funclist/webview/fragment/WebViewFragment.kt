/*
 * Shows one web page from its arguments. The feature flags decide whether the title row and
 * progress bar show, and the URL is loaded by GET, or by POST when post data is given. The back
 * button walks the page history through handleBack before finishing the activity, and the WebView
 * is destroyed along with the view.
 */
package com.cydafen.pdfscan.funclist.webview.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.cydafen.commonlib.BaseFragment
import com.health666.converter.R
import shared.base.main.feature.web.config.WebViewFeature

/** One web page (arguments from WebJSActivity): an optional title row and progress bar over the page. */
class WebViewFragment : BaseFragment() {
    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.web_view_fragment, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val feature = WebViewFeature(args.getInt("web_view_feature"))
        view.findViewById<View>(R.id.web_title_bar)!!.isVisible = feature.showTitle
        view.findViewById<TextView>(R.id.web_title)!!.text = args.getString("web_title")
        view.findViewById<View>(R.id.web_back)!!.setOnClickListener {
            // The activity finishes at once when title_bar_back_finish is set, or when the page
            // has no history left.
            if (args.getBoolean("title_bar_back_finish") || !handleBack()) requireActivity().finish()
        }
        val progress = view.findViewById<ProgressBar>(R.id.web_progress)!!
        progress.isVisible = feature.showProgressBar
        val web = view.findViewById<WebView>(R.id.web_view)!!.also { webView = it }
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                // The bar hides at 100 and shows again below it, but only if the feature asked for
                // it.
                progress.isVisible = feature.showProgressBar && newProgress < 100
            }
        }
        val url = args.getString("load_url").orEmpty()
        val postData = args.getString("post_data").orEmpty()
        // A missing load_url becomes an empty string; post data is sent as its UTF-8 bytes.
        if (postData.isEmpty()) web.loadUrl(url) else web.postUrl(url, postData.toByteArray())
    }

    /** Back goes through the page history first; true when it went back a page. */
    fun handleBack(): Boolean {
        val web = webView ?: return false
        if (!web.canGoBack()) return false
        web.goBack()
        return true
    }

    override fun onDestroyView() {
        webView?.destroy()
        // Clearing the field makes handleBack return false once the view is gone.
        webView = null
        super.onDestroyView()
    }
}
