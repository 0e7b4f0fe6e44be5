/*
 * Builds a bare AppCompatActivity, opens the general input dialog with "old" prefilled, and
 * collects whatever its callback is handed. answer optionally types a name, taps the button whose
 * text matches the given string, checks that the dialog has closed, and returns the collected
 * values.
 */
package com.cydafen.pdfscan.common

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The name dialog behind rename and new folder: OK hands on the typed name, Cancel hands on null. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDlgHelperTest {
    /**
     * When typed is null, the field keeps "old".
     */
    private fun answer(typed: String?, button: Int): List<String?> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val names = mutableListOf<String?>()
        AppDlgHelper.showGeneralInputDialog(activity, R.string.common_rename, "old") { names += it }
        val dialog = ShadowDialog.getLatestDialog()
        val all = PdfFiles.views(dialog.window!!.decorView)
        val input = all.filterIsInstance<EditText>().single()
        assertEquals("old", input.text.toString())
        typed?.let { input.setText(it) }
        // Picks the first TextView whose text equals the button's label. The callback must run on
        // this click, because names is returned right after.
        all.filterIsInstance<TextView>().first { it.text == activity.getString(button) }.performClick()
        assertEquals(false, dialog.isShowing)
        return names
    }

    @Test
    fun okGivesTheTypedNameAndCancelGivesNull() {
        assertEquals(listOf<String?>("new name"), answer("new name", R.string.common_confirm))
        // Cancel hands on null even though "old" is still in the field.
        assertEquals(listOf<String?>(null), answer(null, R.string.common_cancel))
    }
}
