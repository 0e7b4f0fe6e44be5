/*
 * Entry point for activities that receive files shared from other apps through send, send-multiple
 * or view intents. On creation it lets content draw under a translucent status bar, then runs the
 * storage permission check with finish as one callback and navigationToMain as the other.
 * navigationToMain turns the incoming URIs into normalized file paths. An empty result finishes
 * the activity, and a disallowed Android data path shows an exit dialog. Otherwise an ActivityMain
 * intent naming the subclass's target goes to handleFiles with the paths. That callback launches
 * the intent and finishes. The loading helpers let subclasses show progress while slow work runs.
 */
package com.cydafen.pdfscan.funclist.fileshare

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import app.util2.AppUtil
import base.app.common.util.UriUtil
import app.log.AppLog
import app.file.uripath.UriPathResolver
import base.ext.text.check.isValid
import com.health666.converter.R
import com.cydafen.commonlib.DirsDefine
import com.cydafen.commonlib.permissions.PermissionEntrance
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.commonlib.ui.dialog.DialogHelper
import com.cydafen.commonlib.ui.dialog.LoadingDialog
import com.cydafen.commonlib.util.AndroidDataFileUtil
import com.cydafen.pdfscan.appmain.ActivityMain
import java.io.File

abstract class AcceptFileBaseActivity : Activity() {

    /**
     * Written only by showLoading; kept after dismissal, so a later showLoading replaces it with a
     * new dialog.
     */
    var loadingDialog: CommonDialog? = null

    /**
     * Receives the ActivityMain intent and a non-empty list of resolved paths; the callback starts
     * the intent and finishes this activity, so an implementation that never calls it has to end
     * the activity itself.
     */
    abstract fun handleFiles(intent: Intent, path: ArrayList<String>, intentCallBack: (Intent) -> Unit)

    /**
     * Its result is stored in the "target_activity" extra of the ActivityMain intent.
     */
    abstract fun getTargetActivityName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Zero clears every system UI visibility flag, dropping any fullscreen or light status bar
        // setting.
        window.decorView.systemUiVisibility = 0

        // No content view is set in this class, so getChildAt(0) can return null; the let below
        // then does nothing.
        val rootView = window.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

        // Both branches turn fitsSystemWindows off so the view is not padded for the status bar;
        // requestApplyInsets then dispatches insets again with the new setting.
        rootView?.let { view ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ViewCompat.setFitsSystemWindows(view, false)
            } else {
                view.fitsSystemWindows = false
            }

            ViewCompat.requestApplyInsets(view)
        }

        PermissionEntrance.checkStoragePermission(this, { finish() }, {
            navigationToMain(this)
        })
    }

    private fun navigationToMain(activity: AcceptFileBaseActivity) {
        val action = activity.intent.action
        val pathList = ArrayList<String>()

        if (Intent.ACTION_SEND == action) {
            // finish() returns Unit, so a send intent without a stream ends the activity and
            // leaves this method before logging.
            val uri: Uri = activity.intent.getParcelableExtra(Intent.EXTRA_STREAM) ?: return finish()
            resolveFilePath(uri)?.let {
                pathList.add(it)
            }
        } else if (Intent.ACTION_SEND_MULTIPLE == action) {
            // A null list leaves pathList empty, which finishes the activity below; URIs that fail
            // to resolve are skipped, not fatal.
            val uriList: ArrayList<Uri>? = activity.intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
            uriList?.forEach {
                resolveFilePath(it)?.let { path ->
                    pathList.add(path)
                }
            }
        } else if (Intent.ACTION_VIEW == action) {
            activity.intent.data?.let {
                resolveFilePath(it)?.let { path ->
                    pathList.add(path)
                }
            }
        }

        AppLog.log("AcceptFileBaseActivity", "navigationToMain pathList: $pathList")
        // Any other action also lands here with an empty list.
        if (pathList.isEmpty()) {
            finish()
        } else {
            // when the check applies, paths under the Android data dir must lie in this app's own data dir
            val androidDataFlag = if (AndroidDataFileUtil.isAndroidDataAccessible()) {
                // One path that fails the rule blocks the whole batch. Paths outside the data dir
                // pass at once. Otherwise every occurrence of the data dir prefix is removed, and
                // the rest must start with AppUtil.dataDirPath().
                pathList.all { !it.startsWith(DirsDefine.androidDataDir) ||
                        it.replace(DirsDefine.androidDataDir, "").startsWith(AppUtil.dataDirPath())}
            } else {
                true
            }
            if(androidDataFlag){
                val intent = Intent(activity, ActivityMain::class.java)
                intent.putExtra("target_activity", getTargetActivityName())
                intent.putExtra("file_from", 2)
                // The intent already carries the target name and "file_from"; the subclass adds
                // its own extras before calling the callback.
                handleFiles(intent, pathList, {
                    startActivity(intent)
                    finish()
                })
            }else{
                val msg = getString(R.string.androiddata_dir_permission_tip)
                // The only button is exit, and the trailing callback finishes the activity.
                DialogHelper.showDialog(
                    this, msg, null,
                    R.string.exit, null
                ) { finish() }
            }
        }
    }

    /**
     * Tries UriUtil.getRealPath first and falls back to UriPathResolver only when that returns
     * null. An empty or invalid path gives null, so the caller skips this URI.
     */
    fun resolveFilePath(uri: Uri): String? {
        val path: String? = UriUtil.getRealPath(this, uri) ?: UriPathResolver.getPathFromUri(this, uri)
        if (path == null || path.isEmpty()) {
            return null
        }
        return if (path.isValid()) {
            // Normalizing collapses "." and ".." segments, e.g. "/a/b/../c.jpg" becomes
            // "/a/c.jpg", so the data dir prefix check in navigationToMain sees the real location.
            File(path).normalize().path
        } else {
            null
        }
    }

    /**
     * The message is ignored; a dialog already on screen is kept rather than stacked.
     */
    fun showLoading(@Suppress("UNUSED_PARAMETER") msg: String) {
        if (loadingDialog?.isShowing == true) {
            return
        }

        loadingDialog = LoadingDialog(this)

        loadingDialog?.show()
    }

    fun dismissLoading() {
        // Skips the dismissal when the result arrives after the activity has begun finishing or is
        // destroyed, so its window is not touched anymore.
        if (isFinishing || isDestroyed) {
            return
        }
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }
}
