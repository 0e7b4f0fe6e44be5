/*
 * Hosts the translation fragment and passes it optional starting text from the intent's text
 * extra; without text the pages open empty for typing.
 */
package com.cydafen.mlkit.translate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cydafen.commonlib.BaseActivity
import com.cydafen.mlkit.R

/** The translate screen, empty to type into, or on the text handed in. */
class TranslateActivity : BaseActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun startActivity(activity: Activity, text: String? = null) {
            val intent = Intent(activity, TranslateActivity::class.java)
            intent.putExtra("text", text)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.translate_activity)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.translate_container, TranslateFragment.newInstance(intent.getStringExtra("text")))
                .commit()
        }
    }
}
