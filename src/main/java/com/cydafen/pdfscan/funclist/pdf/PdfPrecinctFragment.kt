/*
 * Lets the user pick PDF pages from a two-column grid. initData reads the path from the
 * activity-scoped LongPicPreviewViewModel and asks this fragment's view model to load the pages.
 * The load callback then builds the adapter from the opened document and page list. Select-all
 * toggles the pages through the view model and redraws the grid. Confirm passes the selected
 * indexes to the shared view model and removes the fragment.
 */
package com.cydafen.pdfscan.funclist.pdf

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.lib.scan.feature.pdf.PageBean
import com.artifex.mupdf.fitz.PDFDocument
import com.cydafen.pdfscan.common.ui.basebinding.BaseBindingFragment
import com.cydafen.pdfscan.databinding.PdfPrecinctFragmentBinding
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFAdjustAdapter
import com.cydafen.pdfscan.funclist.pdf.help.AdjustPDFDecoration
import com.cydafen.pdfscan.funclist.pdf.viewmodel.LongPicPreviewViewModel
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfPrecinctVM
import com.health666.converter.R
import app.tools.scan.features.pdf.PrecinctItemClickListener

class PdfPrecinctFragment :
    BaseBindingFragment<PdfPrecinctFragmentBinding, PdfPrecinctVM>() {

    private var adapter: PDFAdjustAdapter? = null

    override fun getLayoutId() = R.layout.pdf_precinct_fragment

    override fun getVariableId() = 13

    /** Lists the pages of the file the long picture is made from; confirm makes the picture of the picked ones. */
    override fun initData() {
        // Scoped to the activity, so the selection given to it outlives this fragment.
        val longPic = ViewModelProviders.of(requireActivity()).get(LongPicPreviewViewModel::class.java)
        getViewModel().initData(longPic.pdfPath, PdfPrecinctInitDataCallback(this))
        binding.ivImgBack.setOnClickListener { removeSelf(this) }
        binding.selectAllText.setOnClickListener {
            getViewModel().toggleAll()
            adapter?.notifyDataSetChanged()
        }
        binding.confirmButton.setOnClickListener {
            longPic.selectPages(getViewModel().selectedIndexes())
            removeSelf(this)
        }
    }

    public override fun initViewObservable() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter stays null if the fragment is destroyed before the load callback has run;
        // the safe call then skips the reload.
        adapter?.reloadPages()
    }

    /**
     * Companion members can reach the private adapter and the view model. This lets the callback
     * and click listeners drive the fragment through these static entry points.
     */
    companion object {
        @JvmStatic
        fun setupAdapter(
            fragment: PdfPrecinctFragment,
            doc: PDFDocument,
            pages: List<PageBean>
        ) {
            val recyclerView = fragment.binding.recyclerView
            recyclerView.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
            recyclerView.addItemDecoration(AdjustPDFDecoration())
            fragment.adapter = PDFAdjustAdapter(fragment.requireContext(), doc, 2)
            recyclerView.adapter = fragment.adapter
            // Replaces the whole page list and then refreshes the grid once.
            fragment.adapter?.run {
                items.clear()
                items.addAll(pages)
                notifyDataSetChanged()
            }

            fragment.adapter?.onItemClickListener = PrecinctItemClickListener(fragment)
        }


        @JvmStatic
        fun getViewModel(fragment: PdfPrecinctFragment): PdfPrecinctVM {
            return fragment.getViewModel()
        }

        @JvmStatic
        fun removeSelf(fragment: PdfPrecinctFragment) {
            // Does nothing once the fragment is detached and fragmentManager is null.
            fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commit()
        }
    }
}
