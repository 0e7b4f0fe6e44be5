/*
 * Shows the pages of a scanned document one at a time, with previous, next, delete and share. The
 * list comes from the intent and is held in fileList, which both the pager adapter and the page
 * counter read. Deleting takes the page out of that same list and removes its file from the file
 * store. After each delete, the remaining list is set as the result right away.
 */
package com.cydafen.pdfscan.funclist.multiedit.picpreview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.file.FileRepository
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.ActivityPicPreviewBinding
import com.cydafen.pdfscan.databinding.PicPreviewPageFragmentrBinding
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import com.davemorrissey.labs.subscaleview.ImageSource
import unnamed.PicPreviewClickListener

/** The pages of a scanned document one at a time, as edited: previous, next, delete a page, share them all. */
class ActivityPicPreview : BaseActivity() {

    private lateinit var binding: ActivityPicPreviewBinding

    /**
     * The one list read by the adapter, the page counter and deleteCurrentPage. It is null or
     * empty only before onCreate has checked it.
     */
    var fileList: ArrayList<ResponseFileInfo>? = null
        private set

    private class PageHolder(val binding: PicPreviewPageFragmentrBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount() = fileList?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            // The page is inflated without a parent, so its size is set by hand on the next line.
            // ViewPager2 rejects pages that do not fill it, so both sides use MATCH_PARENT.
            val page = PicPreviewPageFragmentrBinding.inflate(LayoutInflater.from(parent.context))
            page.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PageHolder(page)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val info = fileList!![position]
            // The edited picture is used when imgPathHelper has a path for it. Otherwise the
            // page's own file path is used.
            val path = GCoreWrapper.getCore().imgPathHelper.getImgPaths(info, Mode.PictureFrom.DOC_EDIT).path ?: info.path
            holder.binding.contentImage.setImage(ImageSource.uri(path))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileList = intent.getParcelableArrayListExtra(EXTRA_FILE_LIST)
        // When the list is missing or empty, the screen closes before binding is inflated. Nothing
        // below reads the lateinit binding in that case.
        if (fileList.isNullOrEmpty()) {
            return finish()
        }
        binding = ActivityPicPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setBackIcon(PicPreviewClickListener(0, this))
        binding.shareText.setOnClickListener(PicPreviewClickListener(1, this))
        binding.picPager.adapter = PageAdapter()
        binding.picPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPageNumber()
        })
        // This jumps to the requested page with no animation. ViewPager2 clamps the index to the
        // pages it has, so previous on the first page and next on the last page change nothing.
        binding.picPager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
        binding.previousText.setOnClickListener {
            binding.picPager.currentItem = binding.picPager.currentItem - 1
        }
        binding.nextText.setOnClickListener {
            binding.picPager.currentItem = binding.picPager.currentItem + 1
        }
        binding.deleteText.setOnClickListener { deleteCurrentPage() }
        // Writes the numbers once directly, so they show even if no page selection is reported for
        // the starting item.
        showPageNumber()
    }

    private fun showPageNumber() {
        binding.pageNumberText.text = (binding.picPager.currentItem + 1).toString()
        binding.pageCountText.text = fileList!!.size.toString()
    }

    /** Takes the page shown out of its scanned document; the remaining pages go back as the result. */
    private fun deleteCurrentPage() {
        val list = fileList!!
        val position = binding.picPager.currentItem
        val info = list.removeAt(position)
        // The page's record is looked up again by fileId and deleted there, not only dropped from
        // this screen.
        FileRepository.deleteFile(FileRepository.getFileInfo(info.fileId))
        // The result is replaced after each delete, so going back at any point gives the caller
        // the pages still left.
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_FILE_LIST, list))
        if (list.isEmpty()) {
            return finish()
        }
        // This runs after removeAt, so the adapter's count already matches the shorter list.
        binding.picPager.adapter!!.notifyItemRemoved(position)
        showPageNumber()
    }

    companion object {
        const val EXTRA_FILE_LIST = "extra_file_list"
        const val EXTRA_POSITION = "extra_position"
    }
}
