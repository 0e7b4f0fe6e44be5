package com.cydafen.pdfscan.funclist.versiondlg

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.appmain.ActivityMain
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.databinding.TabMeFragmentBinding
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileActivity
import com.cydafen.pdfscan.funclist.tabme.MeFragment
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** F3: the Me tab's hot-feature row shows the dialog; its PDF-to-Word row goes to the Tools tab and the file picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotFeatureDlgTest {
    @Test
    fun theHotFeatureRowShowsTheDialogAndAFeatureOpensItsScreen() {
        AppSetup.init()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = MeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        androidx.databinding.DataBindingUtil.getBinding<TabMeFragmentBinding>(tab.requireView())!!.hotFeatureRoot.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val rows = dialog.findViewById<ViewGroup>(R.id.item_container)!!
        assertEquals(HotFeatureDlg.HOT_FEATURE_LIST.size, rows.childCount)
        assertEquals(host.getString(R.string.pdf_to_word), rows.getChildAt(0).findViewById<TextView>(R.id.feature_title)!!.text.toString())
        rows.getChildAt(0).performClick()
        val picker = shadowOf(host).nextStartedActivity // the last started: over the Tools tab
        assertEquals(SelectFileActivity::class.java.name, picker.component!!.className)
        assertEquals(ConvertType.PDF_2_WORD, picker.getSerializableExtra("extra_convert_type"))
        assertEquals(ActivityMain::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
