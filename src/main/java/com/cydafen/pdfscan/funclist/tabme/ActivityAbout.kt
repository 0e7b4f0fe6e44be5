/*
 * Shows the About screen and sets up its click handlers, most of which are separate listener
 * classes given this activity. The send-log row packs the log folder into a zip file with a
 * timestamp in its name, then shares it. The companion object opens the screen, shows the
 * account-removal confirmation and sends the account-removal request.
 */
package com.cydafen.pdfscan.funclist.tabme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import com.cydafen.cloudinterface.user.UserBehavior
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.pdfscan.databinding.ActivityAboutBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import app.cloud.api.CloudAPIBuilder
import com.cydafen.commonlib.ui.dialog.bottomsheet.BottomDialogBuilder
import app.ui.sheet.model.SheetItem
import app.base.common.util.RenameFileRequest as LogUploader
import app.util2.TimeUtils
import g.a.a.a.tabme.CustomerServiceClickListener
import g.a.a.a.tabme.DestroyAccountCallback
import g.a.a.a.tabme.EggClickListener
import g.a.a.a.tabme.EggLongClickListener
import g.a.a.a.tabme.LoginCheckClickListener
import app.log.AppLog
import g.j.c.f
import io.reactivex.schedulers.Schedulers
import unnamed.AboutPageClickListener
import java.io.File

class ActivityAbout : BaseActivity() {

    lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.titleBar.setTitle(R.string.about_us)
        // The numbers passed to AboutPageClickListener pick which action it takes for back,
        // agreement and privacy.
        binding.titleBar.setBackIcon(AboutPageClickListener(0, this))
        binding.tvAppVersion.text = "3.12.1"
        binding.agreementItem.setOnClickListener(AboutPageClickListener(1, this))
        binding.privacyItem.setOnClickListener(AboutPageClickListener(2, this))
        binding.customerServiceItem.setOnClickListener(CustomerServiceClickListener(this))

        // The row starts hidden, yet its click handler is still attached below.
        binding.sendLogRoot.visibility = View.GONE
        binding.sendLogRoot.setOnClickListener {
            val logRootFile = File(AppLog.logRootPath)
            // Nothing happens when the log folder is missing or has no files, and in that case no
            // loading dialog is shown.
            if (logRootFile.exists()) {
                val files = logRootFile.listFiles()
                if (files.isNotEmpty()) {
                    showLoading(R.string.common_zip_file)
                    LogUploader.execute {
                        // Gives a name such as log-<timestamp>.zip in the cache temp folder, so
                        // each run writes a new file.
                        val zipFilePath = DirsDefine.cacheTempDirPath + File.separator + "log-" +
                            TimeUtils.Clock.format("yyyy-MM-dd-hh-mm-ss") + ".zip"
                        // The empty target file is created before f.zipFiles is called with the
                        // whole log folder.
                        val zipFile = File(zipFilePath).also { it.createNewFile() }

                        f.zipFiles(listOf(logRootFile), zipFile)
                        // The loading dialog closes and the zip path is shared only inside the
                        // onZipped callback, after f.zipFiles has returned.
                        LogUploader.onZipped {
                            dismissLoading()
                            GCoreWrapper.getInstance().shareWrapper.shareFile(this@ActivityAbout, zipFilePath, 0)
                        }
                    }
                }
            }
        }
        binding.eggView.setOnClickListener(eggClickListener())
        binding.appLogo.setOnLongClickListener(eggLongClickListener())


        binding.loginCheckItem.setOnClickListener(loginCheckClickListener())
    }

    var lastClickTime = 0L
    var tapCount = 0

    private fun eggClickListener() = EggClickListener(this)
    private fun eggLongClickListener() = EggLongClickListener(this)
    private fun loginCheckClickListener() = LoginCheckClickListener(this)

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, ActivityAbout::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showDestroyAccountDialog(activity: ActivityAbout) {

            // The confirm button uses NEUTRAL and cancel uses POSITIVE; both dismiss the dialog,
            // and only confirm sends the request first.
            BottomDialogBuilder(activity).apply {
                setTitle(R.string.alert)
                addItem(SheetItem.Spacer)

                val tips: String = activity.resources.getString(R.string.setting_logout_tip)
                this.setMessage(tips)

                addButton(activity.resources
                    .getString(R.string.common_confirm), ActionType.NEUTRAL) {
                    // The request is only started here, so the dialog is dismissed without waiting
                    // for the reply.
                    destroyAccount2(activity)

                    it.dismiss()
                }

                addButton(activity.resources
                    .getString(R.string.common_cancel), ActionType.POSITIVE) {
                    it.dismiss()
                }
            }.build().show()
        }

        @JvmStatic
        fun destroyAccount2(activity: ActivityAbout) {
            // DestroyAccountCallback, given the activity, receives the reply passed on by
            // handleBaseResponse.
            val callback = DestroyAccountCallback(activity)
            val requestBaseBean = RequestBaseBean()
            val call =
                CloudAPIBuilder.build(requestBaseBean, true).destroyAccount(requestBaseBean)

            // The call is subscribed on a scheduler built from CloudExecutor's executor, so the
            // request runs off the calling thread.
            UserBehavior.getInstance()
                .handleBaseResponse(call.subscribeOn(Schedulers.from(CloudExecutor.executor.value)),
                    callback)
        }
    }
}
