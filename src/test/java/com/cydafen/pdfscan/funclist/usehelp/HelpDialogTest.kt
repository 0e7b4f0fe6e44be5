package com.cydafen.pdfscan.funclist.usehelp

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.funclist.funcguide.PdfAdjustLongPressGuide
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

/** One-time help: the help dialog shows once per key, then the action runs at once; a guide closed on confirm is not shown again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpDialogTest {
    private fun click(v: View, text: String): Boolean {
        if (v is TextView && v.text.toString() == text && v.hasOnClickListeners()) return v.performClick()
        return v is ViewGroup && (0 until v.childCount).any { click(v.getChildAt(it), text) }
    }

    @Test
    fun helpShowsOncePerKeyAndAClosedGuideStaysClosed() {
        val app = AppSetup.init()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var ran = 0
        UseHelper.showHelpOnce(activity, R.string.pdf_extract_top_tip, "help_key_test") { ran++ }
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        assertEquals(0, ran)
        assertTrue(click(help.window!!.decorView, app.getString(R.string.water_mark_dialog_bound)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ran)
        UseHelper.showHelpOnce(activity, R.string.pdf_extract_top_tip, "help_key_test") { ran++ }
        assertEquals(2, ran)
        assertSame(help, ShadowDialog.getLatestDialog())

        val guide = PdfAdjustLongPressGuide()
        val container = FrameLayout(activity)
        assertTrue(guide.shouldShow())
        guide.showGuide(container)
        container.findViewById<View>(R.id.close_icon)!!.performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertNotSame(help, ask)
        assertTrue(click(ask.window!!.decorView, app.getString(R.string.common_confirm)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, container.childCount)
        assertFalse(guide.shouldShow())
    }
}
