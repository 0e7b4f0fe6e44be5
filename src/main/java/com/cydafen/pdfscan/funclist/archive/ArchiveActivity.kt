/*
 * An activity that shows one content fragment, filled from the extras that its open helper puts on
 * the intent. open reads the folder and its pages from FileRepository, packs them with the cover
 * into the intent, and the activity passes those extras on as the fragment's arguments.
 */
package com.cydafen.pdfscan.funclist.archive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.data.file.FileRepository
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.ArchiveActivityBinding
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.health666.converter.R

/** The "saved" page of a scanned document just made: its cover, and what to do with it next. */
class ArchiveActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ArchiveActivityBinding>(this, R.layout.archive_activity)
        // A fragment is only added on a fresh start; after recreation the fragment manager
        // restores the old one, and adding again would stack a copy.
        if (savedInstanceState == null) {
            val fragment = ArchiveFragment()
            // The same Bundle that open filled with EXTRA_ARCHIVE and EXTRA_COVER, so the fragment
            // gets both.
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.archive_container, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_ARCHIVE = "extra_archive"
        const val EXTRA_COVER = "extra_cover"

        /** Opens the page for the scanned document archiveId, whose pages fileManager reads; fileInfo is its cover. */
        fun open(activity: Activity, fileInfo: ResponseFileInfo, archiveId: String, fileManager: FileRepository) {
            val folder = fileManager.getFileInfo(archiveId)
            // Pages are ordered by lastTime, oldest first, before being turned into
            // ResponseFileInfo.
            val pages = fileManager.getFilesByParent(archiveId).sortedBy { it.lastTime }.map { ResponseFileInfo.of(it) }
            // fileType is stored as a Byte; FileType.valueOf turns any value with no match into
            // UNKNOWN, for example 8 becomes UNKNOWN.
            val archive = ArchiveResponse(FileType.valueOf(folder.fileType.toInt()), archiveId, pages.toMutableList(), folder.displayName)
            activity.startActivity(Intent(activity, ArchiveActivity::class.java)
                .putExtra(EXTRA_ARCHIVE, archive).putExtra(EXTRA_COVER, fileInfo))
        }
    }
}
