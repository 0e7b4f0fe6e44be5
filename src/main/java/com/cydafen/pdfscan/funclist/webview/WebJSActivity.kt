/*
 * Hosts a single WebViewFragment that shows a web page described by a WebParams passed in the
 * launch intent. start and startWebActivity put that parcelable under "web_param", and onCreate
 * unpacks it into the fragment's argument bundle. The fragment is found again by the tag
 * "cf_web_content" when the activity is recreated. Back presses go to the fragment first, and the
 * soft keyboard is hidden whenever the activity pauses.
 */
package com.cydafen.pdfscan.funclist.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.funclist.webview.fragment.WebViewFragment
import com.cydafen.pdfscan.funclist.webview.model.WebParams
import shared.base.main.feature.web.config.WebViewFeature
import app.log.AppLog
import g.j.c.f

class WebJSActivity : BaseActivity() {
    companion object {
        val TAG = WebJSActivity::class.java.simpleName

        /**
         * The extra key "web_param" must match the key read in onCreate, or params ends up null
         * there.
         */
        fun start(context: Context, param: WebParams) {
            val intent = Intent(context, WebJSActivity::class.java)
            intent.putExtra("web_param", param)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
            // context such as an application or service context.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Only url and title are set on the built params; every other field falls back to the
         * defaults applied in onCreate.
         */
        fun startWebActivity(context: Context, url: String, title: String) {
            this.start(context, f.buildWebParams {
                it.url = url
                it.title = title
            })
        }
    }

    var params: WebParams? = null
    var fragment: WebViewFragment? = null

    /**
     * Call this only after onCreate has set the layout, or the lookup returns null and the
     * non-null assertion throws. Each call adds one more child that fills the container.
     */
    fun addBottomBarView(bottomBarView: View) {
        val container = findViewById<RelativeLayout>(R.id.web_bottom_container)!!
        container.visibility = View.VISIBLE
        container.addView(bottomBarView, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity_base)

        // This can be null if the extra is missing. Every field below then takes its default, and
        // load_url is stored as null.
        params = intent.getParcelableExtra<WebParams>("web_param")

        // After a configuration change the fragment manager has already restored the fragment, so
        // it is reused by tag instead of being rebuilt.
        fragment = supportFragmentManager.findFragmentByTag("cf_web_content") as WebViewFragment?
        if (fragment == null) {
            val url = params?.url
            val title = params?.title ?: ""
            val source = params?.source ?: 0
            val backFinish = params?.titleBarBackFinish ?: false
            var postData = params?.postData ?: ""
            val webFeature = params?.webFeature ?: 0
            val feature = WebViewFeature(webFeature)
            fragment = WebViewFragment().apply {
                arguments = Bundle().apply {
                    this.putString("load_url", url)
                    this.putString("web_title", title)
                    this.putString("load_data", "")
                    this.putInt("source", source)
                    this.putBoolean("title_bar_back_finish", backFinish)
                    this.putString("post_data", postData)
                    this.putInt("web_view_feature", feature.value)
                }
            }
        }

        // The fragment is added only on first creation, because on restore the fragment manager
        // re-attaches it itself. commitAllowingStateLoss does not throw if the state was already
        // saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.web_content, fragment!!, "cf_web_content").commitAllowingStateLoss()
        }

        // enable hardware acceleration for the web content
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            AppLog.d(TAG, "handle back")
            // Back is consumed only when the fragment is visible and handleBack returns true.
            // Otherwise the default handling runs and normally closes the activity.
            val result = if (fragment == null || !fragment!!.isVisible) {
                false
            } else {
                fragment?.handleBack() ?: false
            }
            if (result) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        try {
            AppLog.d(TAG, "hideInputMethod ")
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, currentFocus is null and the assertion throws. The catch
            // below logs it, so pausing still continues.
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            AppLog.d(TAG, "hideInputMethod error!")
        }

        super.onPause()
    }
}
