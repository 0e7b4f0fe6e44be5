/*
 * Shows a list of image paths, loading each with Glide and labelling it with its 1-based position.
 * A single ObservableBoolean is handed to every item binding, so one call to showHint reaches all
 * bound items at once. Showing is immediate, while hiding waits 1500 ms on an RxJava timer. The
 * timer's Disposable is kept so that a later call cancels a pending hide.
 */
package com.cydafen.pdfscan.funclist.pdf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cydafen.pdfscan.databinding.PdfPreviewItemLayoutBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PdfPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var filePaths: List<String>? = null
    var hintVisible = ObservableBoolean(false)
    var hideDisposable: Disposable? = null

    /**
     * showHint(true) cancels any pending hide. Repeated false calls restart the delay: false at 0
     * ms and again at 1000 ms hides at 2500 ms.
     */
    fun showHint(show: Boolean) {
        if (show) {
            hideDisposable?.dispose()
            hintVisible.set(true)
        } else {
            if (hideDisposable != null) {
                hideDisposable!!.dispose()
            }
            // Hide the hint again after a short delay
            hideDisposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hintVisible.set(false) }
        }
    }

    override fun getItemCount(): Int = filePaths?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PreviewViewHolder
        // A null or empty list binds nothing, matching the count of 0 from getItemCount.
        if (filePaths != null && filePaths!!.isNotEmpty()) {
            val filePath = filePaths!![position]
            Glide.with(viewHolder.binding.root.context).load(filePath)
                .into(viewHolder.binding.imgIvPreview)
            // Position 0 is shown as "1".
            viewHolder.binding.tv4Pages.text = (position + 1).toString()
            viewHolder.binding.setSelected(hintVisible)
            // This applies the binding now rather than on the next frame, so a recycled view shows
            // the current state at once.
            viewHolder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            PdfPreviewItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreviewViewHolder(binding)
    }

    fun update(filePaths: List<String>) {
        // filterNotNull builds a new list, so later changes to the caller's list only show up
        // after another update call.
        this.filePaths = filePaths.filterNotNull()
        // Every item is rebound, including page numbers.
        notifyDataSetChanged()
    }

    inner class PreviewViewHolder(val binding: PdfPreviewItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
