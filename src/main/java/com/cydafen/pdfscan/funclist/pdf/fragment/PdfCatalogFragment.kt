/*
 * Lists the viewer's outline as a flat, indented list and sends the viewer to the page of the
 * entry tapped. It takes the view model of the hosting PDFActivity, so it only works inside that
 * activity.
 */
package com.cydafen.pdfscan.funclist.pdf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lib.scan.feature.pdf.model.CatalogBean
import com.artifex.mupdf.fitz.Outline
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.pdf.adapter.PDFCatalogAdapter

/** The viewer's outline drawer: the document's bookmarks; a tap sends the viewer to that page. */
class PdfCatalogFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = (requireActivity() as PDFActivity).viewModel
        val adapter = PDFCatalogAdapter(requireContext())
        // A document without an outline leaves the list empty.
        viewModel.document?.pdfDocument?.loadOutline()?.let { flatten(it, 1, adapter.items) }
        adapter.onItemClickListener = BaseAdapter.OnItemClickListener { _, position ->
            viewModel.catalogPage.value = adapter.items[position].pageNum - 1
        }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }

    /**
     * Depth-first, each entry comes right before its children, one level deeper. A top entry with
     * two children gives levels 1, 2, 2.
     */
    private fun flatten(outline: Array<Outline>, level: Int, into: MutableList<CatalogBean>) {
        outline.forEach {
            into.add(CatalogBean(level, it.title, it.page + 1))
            it.down?.let { down -> flatten(down, level + 1, into) }
        }
    }
}
