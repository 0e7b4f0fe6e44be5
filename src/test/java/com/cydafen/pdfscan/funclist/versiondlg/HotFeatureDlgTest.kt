/*
 * Starts from the launcher, opens the Me tab and taps its hot-feature row, then checks the dialog.
 * The dialog has one row per entry of HotFeatureDlg.HOT_FEATURE_LIST, the first row is PDF to
 * Word, and tapping it opens the file picker with the PDF_2_WORD convert type while the home pager
 * moves to the Tools tab. MeTabTest.release runs after each test.
 */
package com.cydafen.pdfscan.funclist.versiondlg

import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileActivity
import com.cydafen.pdfscan.funclist.tabme.MeTabTest
import com.cydafen.pdfscan.funclist.tabme.MeTabTest.Companion.openMeTab
import com.health666.converter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** F3 from the launcher: the Me tab's hot-feature row shows the dialog; its PDF-to-Word row goes to the Tools tab and the file picker. */
@RunWith(RobolectricTestRunner::class)
class HotFeatureDlgTest {
    @After
    fun tearDown() = MeTabTest.release()

    @Test
    fun theHotFeatureRowShowsTheDialogAndAFeatureOpensItsScreen() {
        val (device, main, tab) = openMeTab()
        tab.hotFeatureRoot.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val rows = dialog.findViewById<ViewGroup>(R.id.item_container)!!
        // The row count must match the dialog's feature list exactly.
        assertEquals(HotFeatureDlg.HOT_FEATURE_LIST.size, rows.childCount)
        assertEquals(main.getString(R.string.pdf_to_word), rows.getChildAt(0).findViewById<TextView>(R.id.feature_title)!!.text.toString())
        rows.getChildAt(0).performClick()
        device.waitFor("the file picker", 5000) { device.top() is SelectFileActivity }
        // The picker receives the conversion it must run through the extra_convert_type extra.
        assertEquals(ConvertType.PDF_2_WORD, device.top().intent.getSerializableExtra("extra_convert_type"))
        assertEquals(2, main.findViewById<ViewPager2>(R.id.home_viewpager)!!.currentItem) // over the Tools tab
    }
}
