/*
 * Picks pages of a PDF, lets them be reordered by long-press drag, and writes them into a new PDF.
 * The view model loads the document and pages while a loading dialog shows, then the adapter is
 * built. Clicks and drags change the adapter's items list. Extract sends that list to the view
 * model in its current order and opens the result screen.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.guide.PdfExtractGuide
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingActivity
import com.cydafen.pdfscan.databinding.PdfExtractActivityBinding
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFAdjustAdapter
import com.cydafen.pdfscan.funclist.pdf.help.AdjustPDFDecoration
import com.cydafen.pdfscan.funclist.pdf.help.PdfAdjustItemTouchCallback
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfExtractVM
import com.health666.converter.R
import java.util.Collections

/** Split / extract pages: pick pages of the file (long press drags them); they go in the shown order into a new PDF, shown on the result screen. */
class PdfExtractActivity : BaseBindingActivity<PdfExtractActivityBinding, PdfExtractVM>() {
    private var adapter: PDFAdjustAdapter? = null

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.pdf_extract_activity

    override fun getVariableId() = 13

    override fun initViewObservable() {
        val path = intent.getStringExtra("extra_pdf_path")
        if (path.isNullOrEmpty()) return finish()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(AdjustPDFDecoration())
        showLoading(getString(R.string.common_processing))
        // The adapter exists only after this callback runs. Until then the drag, select-all and
        // extract handlers find adapter null and act on nothing, or on an empty list.
        getViewModel().initData(path) { document, pages ->
            dismissLoading()
            adapter = PDFAdjustAdapter(this, document, 3).apply {
                items.addAll(pages)
                onItemClickListener = BaseAdapter.OnItemClickListener { _, position ->
                    getViewModel().toggle(items[position])
                    notifyItemChanged(position)
                }
            }
            binding.recyclerView.adapter = adapter
        }
        ItemTouchHelper(PdfAdjustItemTouchCallback().apply {
            onMove = { from, to ->
                adapter?.let { Collections.swap(it.items, from, to) }
                adapter?.notifyItemMoved(from, to)
            }
        }).attachToRecyclerView(binding.recyclerView)
        binding.ivImgBack.setOnClickListener { finish() }
        binding.tvSelectAll.setOnClickListener {
            getViewModel().toggleAll()
            adapter?.notifyDataSetChanged()
        }
        binding.btnExtract.setOnClickListener {
            showLoading(getString(R.string.common_processing))
            // The pages go in their dragged order. Before loading finishes, this is an empty list.
            getViewModel().extract(adapter?.items.orEmpty()) {
                dismissLoading()
                PdfConvertResultActivity.startActivity(this, it)
                finish()
            }
        }
        val guide = PdfExtractGuide()
        if (guide.shouldShow()) guide.showGuide(binding.guideContainer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The document and the page loader are released only here, after the screen is gone.
        getViewModel().document?.destroy()
        adapter?.pageLoader?.release()
    }

    companion object {
        fun startActivity(context: Context, pdfPath: String) {
            context.startActivity(Intent(context, PdfExtractActivity::class.java).putExtra("extra_pdf_path", pdfPath))
        }
    }
}
