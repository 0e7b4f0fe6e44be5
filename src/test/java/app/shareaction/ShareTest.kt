/*
 * Checks how FileListShareAction hands a document's files to other apps. The files are written to
 * the activity's files dir, wrapped in ResponseFileInfo and shared; the chooser intent that comes
 * out is unwrapped and checked. The same files then go through ShareFileMapper and
 * ShareFileFlatten to a URI list, which is fed to the QQ and WeChat success handlers twice: first
 * with neither app known to the package manager, then after both are registered. Robolectric's
 * started-activity queue is read in order, so the chooser must be taken off it before the two
 * handler starts are read.
 */
package app.shareaction

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.core.scan.func.share.action.ShareFileFlatten
import app.core.scan.func.share.action.ShareFileMapper
import app.core.scan.func.share.action.ShareSuccessHandler
import app.core.scan.func.share.action.ShareWechatSuccessHandler
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Sharing a document's files: the system share sheet takes them all at once; QQ and WeChat only when installed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareTest {
    /**
     * Reduces an intent's streamed URIs to their last path segments, so a URI ending in /a.jpg
     * compares as "a.jpg"; the !! fails the test if the intent has no stream list.
     */
    private fun names(intent: Intent) = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment }

    @Test
    fun filesGoToTheShareSheetTogetherAndToQqOrWechatWhenTheyAreThere() {
        // setup() drives the activity to resumed, so its files dir and shadowed package manager
        // are ready to use.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val files = listOf("a.jpg", "b.jpg").map {
            val path = File(activity.filesDir, it).apply { writeText(it) }.path
            ResponseFileInfo(path, FileType.RECEIPT, it, path, null, 2, 0)
        }
        val action = FileListShareAction(0)
        action.share(activity, files)
        // The first started activity is the system chooser, with the real send intent wrapped in
        // its EXTRA_INTENT; reading it here also removes it from the queue.
        val sheet = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sheet.action)
        assertEquals(listOf("a.jpg", "b.jpg"), names(sheet))

        // The mapper turns the files into share URIs and the flatten step produces the single list
        // that each handler accepts.
        val uris = ShareFileFlatten.apply(ShareFileMapper(action, activity).apply(files))
        ShareSuccessHandler(action, activity).accept(uris)
        // With no QQ or WeChat activity installed yet, the handler shows the share_failure toast.
        assertEquals(activity.getString(R.string.share_failure), ShadowToast.getTextOfLatestToast())
        val qq = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        listOf(qq, wechat).forEach {
            shadowOf(activity.packageManager).addActivityIfNotPresent(it)
            shadowOf(activity.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_SEND_MULTIPLE).apply { addDataType("image/*") })
        }
        ShareSuccessHandler(action, activity).accept(uris)
        ShareWechatSuccessHandler(action, activity).accept(uris)
        // Two reads take the two handler starts off the queue in order; comparing them as a set
        // below ignores which handler started first.
        val sent = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(setOf(qq, wechat), sent.map { it.component }.toSet())
        // Each app is sent both files, in their original order.
        sent.forEach { assertEquals(listOf("a.jpg", "b.jpg"), names(it)) }
    }
}
