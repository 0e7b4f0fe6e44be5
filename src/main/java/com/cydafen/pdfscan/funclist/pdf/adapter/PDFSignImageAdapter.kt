/*
 * Shows a list of signature images, loading each bean's path into an ImageView with Glide. The
 * adapter holds no state beyond its context.
 */
package com.cydafen.pdfscan.funclist.pdf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import g.a.a.a.p.sign.SignImageBean
import com.health666.converter.R
import com.bumptech.glide.Glide
import com.cydafen.adapter.BaseAdapter

class PDFSignImageAdapter(context: Context) : BaseAdapter<SignImageBean, PDFSignImageAdapter.PDFSignImageHolder>(context) {

    val context: Context
    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.pdf_sign_image_item_layout, parent, false)
        return PDFSignImageHolder(view)
    }

    inner class PDFSignImageHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.iv_sign)!!

        override fun bind(bean: Any?, position: Int) {
            val pageBean = bean as SignImageBean?

            Glide.with(this@PDFSignImageAdapter.context).load(pageBean?.path).into(imageView)
        }

    }
}
