package com.cydafen.pdfscan.funclist.multiedit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageload.ImageLoader
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.MultiEditActivityBinding
import com.cydafen.pdfscan.databinding.MultiEditGridItemBinding
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.health666.converter.R

/** A scanned document (the archive handed in): its title and its pages in a grid. */
class MultiEditActivity : BaseActivity() {
    lateinit var archive: ArchiveResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        archive = intent.getParcelableExtra(EXTRA_ARCHIVE) ?: return finish()
        val binding = MultiEditActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = archive.archiveTitle
        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.adapter = PageAdapter(archive.fileInfoList)
        binding.root.findViewById<FrameLayout>(R.id.document_container)!!.addView(grid)
    }

    private class PageHolder(val binding: MultiEditGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class PageAdapter(val pages: List<ResponseFileInfo>) : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PageHolder(MultiEditGridItemBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.binding.setEditMode(false)
            ImageLoader.load(pages[position].thumbnailPath ?: pages[position].path, holder.binding.documentGridImg)
        }
    }

    companion object {
        const val EXTRA_ARCHIVE = "extra_archive"

        private fun intent(context: Context, archive: ArchiveResponse) =
            Intent(context, MultiEditActivity::class.java).putExtra(EXTRA_ARCHIVE, archive)

        fun start(activity: Activity, archive: ArchiveResponse) = activity.startActivity(intent(activity, archive))

        fun startActivity(activity: Activity, archive: ArchiveResponse) = start(activity, archive)

        fun startActivityForResult(activity: Activity, fragment: Fragment, archive: ArchiveResponse, requestCode: Int) =
            fragment.startActivityForResult(intent(activity, archive), requestCode)
    }
}
