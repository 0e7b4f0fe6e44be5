/*
 * Shows one scanned document's pages in a three-column grid backed by MultiEditViewModel. The view
 * model's documentList drives PageAdapter, and its chooseMode switches the bottom bars and the
 * checkboxes. onViewCreated reads the ArchiveResponse from the arguments and wires the views, and
 * onResume reloads the pages every time the screen comes back. Taps go to onPageClick, and
 * long-press drags go through DragCallback to movePage and then savePageOrder. The delete, move
 * and rename actions work on the view model's selected pages, then leave choose mode and reload;
 * the companion exposes them as static functions that take the fragment.
 */
package com.cydafen.pdfscan.funclist.multiedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.common.ToastUtil
import app.data.file.FileBeanBuilder
import app.data.file.FileRepository
import app.guide.MultiEditGuide
import app.imageload.ImageLoader
import com.cydafen.commonlib.BaseFragment
import com.cydafen.pdfscan.common.AppDlgHelper
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.FuncGuideLongPressLayoutBinding
import com.cydafen.pdfscan.databinding.MultiEditCaptureItemBinding
import com.cydafen.pdfscan.databinding.MultiEditFragmentBinding
import com.cydafen.pdfscan.databinding.MultiEditGridItemBinding
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.funcguide.MultiEditLongPressGuideShowGuide1
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.multiedit.bean.MultiEditBean
import com.cydafen.pdfscan.funclist.multiedit.bean.MultiEditBeanType
import com.cydafen.pdfscan.funclist.multiedit.picpreview.ActivityPicPreview
import com.cydafen.pdfscan.funclist.multiedit.viewmodel.MultiEditViewModel
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.tabfile.FileExplorerActivity
import com.health666.converter.R
import unnamed.MultiEditClickListener
import unnamed.MultiEditClickListener2
import java.io.File

/**
 * A scanned document's pages in a grid: a tap shows a page (or checks it in choose mode), a long
 * press drags it to another place; the bottom bar works on the pages chosen (all of them outside
 * choose mode), and choose mode adds share, move, rename and delete.
 */
class MultiEditFragment : BaseFragment() {
    /**
     * Set in onCreateView; as a lateinit, reading it before then throws.
     */
    lateinit var binding: MultiEditFragmentBinding
    lateinit var docViewModel: MultiEditViewModel
    /**
     * Null when the arguments carry no archive; reload then loads nothing and the title stays
     * empty.
     */
    @JvmField var archive: ArchiveResponse? = null
    /**
     * Holds no list of its own: each adapter call reads documentList again.
     */
    private val adapter = PageAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultiEditFragmentBinding.inflate(inflater)
        // Lets LiveData expressions in the layout update with, and stop with, the fragment's view.
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to this fragment, so the page list and choose state outlive a configuration
        // change.
        docViewModel = ViewModelProvider(this).get(MultiEditViewModel::class.java)
        binding.setViewModel(docViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        archive = arguments?.getParcelable(MultiEditActivity.EXTRA_ARCHIVE)
        binding.archiveFileName.text = archive?.archiveTitle
        docViewModel.docTitle.value = archive?.archiveTitle
        // The add-page cell takes one of the three columns like a page does.
        binding.docRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.docRecyclerView.adapter = adapter
        ItemTouchHelper(DragCallback()).attachToRecyclerView(binding.docRecyclerView)

        binding.backContainer.setOnClickListener { requireActivity().finish() }
        binding.archiveFileName.setOnClickListener(MultiEditClickListener(2, this))
        binding.captureContinue.setOnClickListener(MultiEditClickListener(0, this))
        view.requireViewById<View>(R.id.edit_share_text).setOnClickListener(MultiEditClickListener(1, this))
        binding.imgTxtExcelOcr.setOnClickListener(MultiEditClickListener2(0, this))
        binding.docSelectAllText.setOnClickListener(MultiEditClickListener2(1, this))
        view.requireViewById<View>(R.id.edit_delete_text).setOnClickListener(MultiEditClickListener2(2, this))
        binding.imgPdfPreview.setOnClickListener(MultiEditClickListener2(3, this))
        binding.imgShare.setOnClickListener(MultiEditClickListener2(4, this))
        view.requireViewById<View>(R.id.edit_move_text).setOnClickListener(MultiEditClickListener2(5, this))
        view.requireViewById<View>(R.id.edit_rename_text).setOnClickListener(MultiEditClickListener2(6, this))
        binding.puzzleEntrance.setOnClickListener(MultiEditClickListener2(7, this))
        binding.multiSelectLayout.setOnClickListener(MultiEditClickListener2(8, this))
        binding.imgTxtOcr.setOnClickListener(MultiEditClickListener2(9, this))

        // A new list value rebinds the whole grid; single drag steps use notifyItemMoved instead.
        docViewModel.documentList.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        // Choose mode hides the function buttons, shows the edit bar, and rebinds so checkboxes
        // appear or vanish.
        docViewModel.chooseMode.observe(viewLifecycleOwner) { choosing ->
            view.requireViewById<View>(R.id.func_btn_list).visibility = if (choosing) View.GONE else View.VISIBLE
            view.requireViewById<View>(R.id.doc_edit_bar).visibility = if (choosing) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
        val guide = MultiEditGuide()
        // The long-press tip is added only when the guide says so; its close icon gets the guide,
        // the tip and the container.
        if (guide.shouldShow()) {
            val guideBinding = FuncGuideLongPressLayoutBinding.inflate(layoutInflater)
            guideBinding.itemTitle.setText(R.string.lay_long_press_tip)
            guideBinding.closeIcon.setOnClickListener(MultiEditLongPressGuideShowGuide1(guide, guideBinding, binding.guideContainer))
            binding.guideContainer.addView(guideBinding.rootLayout)
        }
        // Only on first creation, not on re-creation after rotation, and only when the activity's
        // intent asks for mode 1.
        if (savedInstanceState == null && requireActivity().intent.getIntExtra(MultiEditActivity.EXTRA_MODE, 0) == 1) goAddFile()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so pages added by the camera and editor, or changed elsewhere,
        // appear; loadPages keeps checked pages checked.
        reload()
    }

    private fun reload() {
        archive?.archiveId?.let { docViewModel.loadPages(it) }
    }

    /**
     * Only page cells have fileInfo, so calling this for the add-page cell throws.
     */
    private fun pagePath(bean: MultiEditBean) =
        GCoreWrapper.getCore().imgPathHelper.getImgPaths(bean.fileInfo!!, Mode.PictureFrom.DOC_EDIT).path

    private fun onPageClick(position: Int) {
        val cells = docViewModel.documentList.value ?: return
        val bean = cells.getOrNull(position) ?: return
        // In choose mode a tap checks or unchecks the page instead of opening the preview.
        if (docViewModel.chooseMode.value == true) return docViewModel.toggle(bean)
        // The grid position works as an index into this pages-only list because the add-page cell
        // is always last: cells [p0, p1, p2, add] with a tap at 2 open the preview at p2.
        val pages = ArrayList(cells.filter { it.type == MultiEditBeanType.NORMAL }.map { it.fileInfo!! })
        startActivity(Intent(requireContext(), ActivityPicPreview::class.java)
            .putParcelableArrayListExtra(ActivityPicPreview.EXTRA_FILE_LIST, pages)
            .putExtra(ActivityPicPreview.EXTRA_POSITION, position))
    }

    /** Takes more pages with the camera; the editor adds them to this document. */
    fun goAddFile() {
        val activity = requireActivity()
        // The camera returns the pictures, the editor returns the edited ones, and those go to
        // processPictures for this archive with reload as executeTask's follow-up.
        CameraActivity.start(activity, Mode.PictureMode.ONLY_TAKE_PIC_MULTI) { pictures ->
            ImgProcessActivity.startActivity(activity, archive?.archiveId, ArrayList(pictures)) { edited ->
                ImgDisposeUtil.executeTask({ ImgDisposeUtil.processPictures(edited, archive?.archiveId, null, null) }, { reload() })
            }
        }
    }

    /** The rename dialog's answer: the document's new name, kept in the file store. */
    fun renameArchive(archiveId: String, name: String) {
        val text = name.trim()
        // A blank or whitespace-only name shows a toast and changes nothing.
        if (text.isEmpty()) return ToastUtil.show(R.string.common_fold_name_would_not_empty)
        val bean = FileRepository.getFileInfo(archiveId)
        bean.displayName = text
        bean.lastTime = System.currentTimeMillis()
        FileRepository.fileDao.dao.update(bean)
        // A new ArchiveResponse with the new title and the other fields unchanged replaces
        // archive, so later reads of archiveTitle get the new name.
        archive = archive?.let { ArchiveResponse(it.fileType, it.archiveId, it.fileInfoList, text, it.archiveExtra) }
        binding.archiveFileName.text = text
        docViewModel.docTitle.value = text
        // Tells the activity's caller that the document changed.
        requireActivity().setResult(Activity.RESULT_OK)
    }

    private fun deleteSelected() {
        // noneSelected refreshes selectedItems; outside choose mode every page counts, so the
        // toast shows only for an empty document or when nothing is checked.
        if (docViewModel.noneSelected()) return ToastUtil.show(R.string.select_pic_tip)
        // Taken before the dialog, so the pages deleted are the ones chosen when it was shown.
        val files = docViewModel.getSelectedFiles()
        AppDlgHelper.showDelConfirmDialog(requireContext()) { delete ->
            if (delete) {
                files.forEach { FileRepository.deleteFile(FileRepository.getFileInfo(it.fileId)) }
                // Leave choose mode before reloading: exitEditMode empties selectDocList, and
                // otherwise loadPages would re-check surviving pages and turn choose mode back on.
                exitEditMode()
                reload()
            }
        }
    }

    private fun moveSelected() {
        if (docViewModel.noneSelected()) return ToastUtil.show(R.string.select_pic_tip)
        val intent = Intent(requireContext(), FileExplorerActivity::class.java)
            .putStringArrayListExtra("request_extra_exclude_files", arrayListOf(archive?.archiveId.orEmpty()))
        // The chosen folder comes back in onActivityResult under REQUEST_MOVE.
        startActivityForResult(intent, REQUEST_MOVE)
    }

    /** The chosen pages become a new scanned document of the same name and type in folder dirId. */
    private fun moveSelectedTo(dirId: String) {
        val store = FileRepository.fileDao
        // Without an archive nothing is created or moved.
        val from = FileRepository.getFileInfo(archive?.archiveId ?: return)
        val doc = FileBeanBuilder().withUserId(store.userId).withParentId(dirId).withDisplayName(from.displayName)
            .withFileType(FileType.valueOf(from.fileType.toInt())).apply { isDir = true; access = from.access }.build()
        // If the new document can't be saved, no page is moved.
        if (!FileRepository.saveFile(doc)) return
        docViewModel.getSelectedFiles().forEach {
            val page = FileRepository.getFileInfo(it.fileId)
            // Each page's file goes from its path under the old parent to its path under the new
            // document, with the target folder made first.
            val to = File(store.resolvePath(doc.fileId, page.fileId))
            to.parentFile?.mkdirs()
            File(store.resolvePath(page.parentId, page.fileId)).renameTo(to)
            // The new parentId makes getFilesByParent list the page under the new document.
            page.parentId = doc.fileId
            store.dao.update(page)
        }
        exitEditMode()
        reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only for this request and a result code of 100, and only when the target folder id
        // is present.
        if (requestCode == REQUEST_MOVE && resultCode == 100) {
            data?.getStringExtra("result_extra_target_dir_id")?.let { moveSelectedTo(it) }
        }
    }

    /** Names the chosen pages (several get the name with their number). */
    private fun renameSelected() {
        if (docViewModel.noneSelected()) return ToastUtil.show(R.string.select_pic_tip)
        // A copy, so later updateSelectedItems calls don't change the list the dialog callback
        // renames.
        val pages = docViewModel.selectedItems.toList()
        // The dialog starts with the first chosen page's name.
        AppDlgHelper.showGeneralInputDialog(requireContext(), R.string.common_rename, pages.first().name) { name ->
            val text = name?.trim().orEmpty()
            if (text.isNotEmpty()) {
                pages.forEachIndexed { index, bean ->
                    val page = FileRepository.getFileInfo(bean.fileInfo!!.fileId)
                    // With "Scan" and three chosen pages the names become Scan-1, Scan-2 and
                    // Scan-3 in page order; a single page gets "Scan" itself.
                    page.displayName = if (pages.size == 1) text else "$text-${index + 1}"
                    FileRepository.fileDao.dao.update(page)
                }
                exitEditMode()
                reload()
            }
        }
    }

    private fun exitEditMode() {
        // Must come first: updateEditState unchecks the pages only when it sees choose mode off.
        docViewModel.chooseMode.value = false
        docViewModel.updateEditState()
    }

    private class PageHolder(val binding: MultiEditGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class CaptureHolder(binding: MultiEditCaptureItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val cells get() = docViewModel.documentList.value.orEmpty()

        override fun getItemCount() = cells.size

        /**
         * The enum ordinal is the view type, matched again in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int) = cells[position].type.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The add-page cell gets its own layout; every other type is drawn as a page.
            return if (viewType == MultiEditBeanType.CAPTURE.ordinal) CaptureHolder(MultiEditCaptureItemBinding.inflate(inflater, parent, false))
            else PageHolder(MultiEditGridItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The add-page cell gets the same listener arguments as the capture button.
            if (holder !is PageHolder) return holder.itemView.setOnClickListener(MultiEditClickListener(0, this@MultiEditFragment))
            val bean = cells[position]
            holder.binding.setEditMode(docViewModel.chooseMode.value == true)
            // Applies the mode binding now rather than at the next frame, so a recycled cell
            // doesn't show its old mode.
            holder.binding.executePendingBindings()
            holder.binding.checkBox.isChecked = bean.check
            holder.binding.checkBox.visibility = if (docViewModel.chooseMode.value == true) View.VISIBLE else View.GONE
            holder.binding.scanCompleteTxt.text = bean.name
            ImageLoader.load(pagePath(bean), holder.binding.documentGridImg)
            // The position is read at tap time, so it is still right after drags have moved the
            // cell.
            holder.itemView.setOnClickListener { onPageClick(holder.adapterPosition) }
        }
    }

    /** Long-press drag of the pages; the order is kept when the page is let go. */
    private inner class DragCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            makeMovementFlags(if (viewHolder is PageHolder) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0, 0)

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // movePage refuses steps onto or off the add-page cell; returning false leaves the
            // item where it was.
            if (!docViewModel.movePage(from, to)) return false
            // movePage has already reordered the list in place, so only the moved item is
            // announced mid-drag.
            adapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Called when the drag ends, so the order is saved once per drag rather than at every
            // step.
            docViewModel.savePageOrder()
        }
    }

    companion object {
        /**
         * Request code for the folder picker, checked in onActivityResult.
         */
        private const val REQUEST_MOVE = 100

        @JvmStatic fun getDocViewModel(fragment: MultiEditFragment) = fragment.docViewModel
        @JvmStatic fun deleteSelected(fragment: MultiEditFragment) = fragment.deleteSelected()
        @JvmStatic fun moveSelected(fragment: MultiEditFragment) = fragment.moveSelected()
        @JvmStatic fun renameSelected(fragment: MultiEditFragment) = fragment.renameSelected()
        @JvmStatic fun exitEditMode(fragment: MultiEditFragment) = fragment.exitEditMode()
    }
}

/** The rename dialog's input: the name entered for the scanned document archiveId. */
class `MultiEditFragment$onRenameArchive$1`(private val fragment: MultiEditFragment, private val archiveId: String) : (String) -> Unit {
    override fun invoke(name: String) = fragment.renameArchive(archiveId, name)
}

/** The rename dialog's cancel: closes it. */
object `MultiEditFragment$onRenameArchive$2` : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) = dialog.dismiss()
}

/** The rename dialog's confirm: closes it (the name went to the input callback). */
object `MultiEditFragment$onRenameArchive$3` : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) = dialog.dismiss()
}
