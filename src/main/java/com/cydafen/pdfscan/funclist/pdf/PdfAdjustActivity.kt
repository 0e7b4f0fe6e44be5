/*
 * Lets the user reorder, select, delete and add pages of a PDF whose path arrives in the launch
 * intent, then hands the edited page list to the view model to produce a new file. The view model
 * loads the document and pages asynchronously, and the adapter is built only in that callback.
 * From then on the adapter's items list holds the working order: clicks, the select button, drag
 * moves and the add-page flow all change it directly. Deletions go through the view model and are
 * mirrored back by the pagesChanged observer, while the allSelected LiveData drives the select
 * button label and the delete button colour. On completion the output path is returned to the
 * caller or opened in PDFActivity, depending on how the screen was launched.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.common.Mode
import com.cydafen.pdfscan.databinding.PdfAdjustActivityBinding
import com.cydafen.pdfscan.funclist.funcguide.PdfAdjustLongPressGuide
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFAdjustAdapter
import com.cydafen.pdfscan.funclist.pdf.help.AdjustPDFDecoration
import com.cydafen.pdfscan.funclist.pdf.help.PdfAdjustItemTouchCallback
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfAdjustVM
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import java.util.Collections

/**
 * pdf重新调整页面的功能页面
 */
class PdfAdjustActivity : BaseActivity() {

    /**
     * Stays null until initData's callback runs, so most handlers reach it through ?. and do
     * nothing before loading finishes.
     */
    private var adapter: PDFAdjustAdapter? = null

    /**
     * A missing extra becomes an empty string, which onCreate treats as the signal to close the
     * screen.
     */
    private val pdfPath by lazy {
        (intent?.getStringExtra("extra_pdf_path") ?: "")
    }

    private val viewBinding by lazy {
        PdfAdjustActivityBinding.inflate(LayoutInflater.from(this))
    }

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(PdfAdjustVM::class.java)
    }

    /**
     * True only when launched through startActivityForResult; complete() reads it to choose
     * between returning the path and opening it.
     */
    private val isJustForResult by lazy {
        intent?.getBooleanExtra("extra_just_for_result", false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Nothing returns here, so the observers and listeners below are still registered even
        // when the screen is closing.
        if (pdfPath.isEmpty()) {
            finish()
        } else {
            showLoading(getString(R.string.common_processing))

            viewModel.initData(pdfPath) { document, pages ->
                dismissLoading()
                adapter = PDFAdjustAdapter(this, document, 3)
                viewBinding.rvContent.adapter = adapter
                adapter?.items?.clear()
                adapter?.items?.addAll(pages)
                adapter?.notifyDataSetChanged()
                adapter?.onItemClickListener = object : BaseAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val itemData = adapter?.items?.get(position)
                        // After toggling, allSelected is recomputed as "at least one page
                        // selected", so the button switches to its reverse label as soon as any
                        // single page is picked.
                        itemData!!.isSelected = !itemData.isSelected
                        adapter?.notifyItemChanged(position)
                        // 是否存在已选中的页面
                        viewModel.allSelected.value =
                            adapter?.let { it.items!!.any { item -> item.isSelected } }
                    }
                }
            }
        }

        viewModel.pagesChanged.observe(this, Observer {
            if (it) {
                // retainAll keeps the adapter's own order and drops only pages the view model no
                // longer holds. For example, adapter [C,A,B] with view model pages [A,C] after a
                // delete becomes [C,A], so earlier drags survive.
                adapter?.items?.retainAll(viewModel.pages)
                adapter?.notifyDataSetChanged()
                adapter?.reloadPages()
            }
        })
        viewModel.allSelected.observe(this, Observer {
            viewBinding.selectBtn.text = if (it) {
                getString(R.string.btn_reverse)
            } else {
                getString(R.string.btn_select_all)
            }

            viewBinding.deletePageBtn.setDrawableTextColor(
                ContextCompat.getColor(
                    this,
                    if (viewModel.getSelectedItems().isNullOrEmpty()) {
                        R.color.white_10
                    } else {
                        R.color.white
                    }
                )
            )
        })

        viewBinding.completeBtn.setOnClickListener {
            complete()
        }
        viewBinding.selectBtn.setOnClickListener {
            // A null value counts as false, so the first press selects every page.
            val selectAll = !(viewModel.allSelected.value ?: false)
            adapter?.items?.forEach {
                it.isSelected = selectAll
            }
            viewModel.allSelected.value = selectAll
            adapter?.notifyDataSetChanged()
        }
        viewBinding.deletePageBtn.setOnClickListener {
            viewModel.deleteSelectedPage()
            // Setting this to true fires the pagesChanged observer, which removes the deleted
            // pages from the adapter.
            viewModel.pagesChanged.value = true
        }
        viewBinding.backButton.setOnClickListener {
            finish()
        }

        viewBinding.addPageBtn.setOnClickListener {
            CameraActivity.start(
                this,
                Mode.PictureMode.ONLY_TAKE_PIC_MULTI
            ) { t ->
                ImgProcessActivity.startActivity(
                    this,
                    null,
                    ArrayList(t)
                ) {
                    // Passes the adapter's current order, including drags, and falls back to the
                    // view model's pages if the adapter doesn't exist yet. The callback swaps in
                    // the rebuilt document and pages, then scrolls to the last item.
                    viewModel.addPage(it, adapter?.items ?: viewModel.pages) { document, pages ->
                        adapter?.setPDF(document)
                        adapter?.items?.clear()
                        adapter?.items?.addAll(pages)
                        adapter?.notifyDataSetChanged()
                        viewBinding.rvContent.scrollToPosition(adapter!!.itemCount - 1)
                    }
                }
            }
        }

        viewBinding.rvContent.apply {
            layoutManager = GridLayoutManager(this@PdfAdjustActivity, 3)
            addItemDecoration(AdjustPDFDecoration())
        }

        val itemTouchCallback = PdfAdjustItemTouchCallback().apply {
            // Moves one item from fp to tp with adjacent swaps, shifting the items in between. For
            // fp=1 and tp=3 on [A,B,C,D], swap(1,2) gives [A,C,B,D], then swap(2,3) gives
            // [A,C,D,B]. This matches what notifyItemMoved tells the list.
            onMove = { fp, tp ->
                adapter?.also {
                    if (fp < tp) {
                        for (i in fp until tp) {
                            Collections.swap(it.items, i, i + 1)
                        }
                    } else {
                        for (i in fp downTo tp + 1) {
                            Collections.swap(it.items, i, i - 1)
                        }
                    }
                }
                adapter?.notifyItemMoved(fp, tp)
            }
        }
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(viewBinding.rvContent)

        val longPressGuide = PdfAdjustLongPressGuide()
        if (longPressGuide.shouldShow()) {
            longPressGuide.showGuide(viewBinding.guideContainer)
        }
    }

    private fun complete() {
        VipPermission.checkAndShowPermissionDialog(this, VipPermission.VipKey.PDF_OTHER_TOOL) { _, hasVipRes ->
            if (!hasVipRes || isFinishing || isDestroyed) return@checkAndShowPermissionDialog
            showLoading(getString(R.string.common_processing))

            adapter?.items?.let { data ->
                viewModel.complete(data) {
                    dismissLoading()
                    // Either sets the new path as RESULT_OK data for the caller or opens it
                    // directly; both branches then close this screen.
                    if (isJustForResult) {
                        val intent = Intent().putExtra("extra_result", it)
                        setResult(Activity.RESULT_OK, intent)
                    } else {
                        PDFActivity.openPdf(this, it, false)
                    }
                    finish()
                }
            }
        }
    }

    companion object {
        fun startActivity(context: Context, pdfPath: String) {
            context.startActivity(
                Intent(context, PdfAdjustActivity::class.java).apply {
                    putExtra("extra_pdf_path", pdfPath)
                    putExtra("extra_just_for_result", false)
                }
            )
        }


        /**
         * Needs an Activity so the caller can receive the path in onActivityResult under
         * requestCode.
         */
        fun startActivityForResult(context: Activity, pdfPath: String, requestCode: Int) {
            context.startActivityForResult(
                Intent(context, PdfAdjustActivity::class.java).apply {
                    putExtra("extra_pdf_path", pdfPath)
                    putExtra("extra_just_for_result", true)
                },
                requestCode
            )
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            //仅在页面真正结束时销毁document，页面跳转导致的暂停不会销毁document
            viewModel.document?.also {
                it.destroy()
            }
            // Clearing the reference after destroy() keeps later code that reads
            // viewModel.document from reaching the released instance.
            viewModel.document = null
            adapter?.reloadPages()
        }
    }
}
