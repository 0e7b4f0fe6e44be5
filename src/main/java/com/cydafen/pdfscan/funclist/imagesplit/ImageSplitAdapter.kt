/*
 * Shows a list of bitmaps, one per row, each in the image view of the image_split_item layout; the
 * base adapter supplies the items and calls bind on each holder with the item at its position.
 */
package com.cydafen.pdfscan.funclist.imagesplit

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter

//分割图片
class ImageSplitAdapter(val context: Context) :
    BaseAdapter<Bitmap?, ImageSplitAdapter.ImageViewHolder?>(context) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.image_split_item, viewGroup, false)
        )
    }

    inner class ImageViewHolder(itemView: View) :
        BaseAdapter.BaseViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<View>(R.id.iv_image) as ImageView

        override fun bind(obj: Any?, position: Int) {
            // A null item clears the image view, since setImageBitmap takes a nullable bitmap.
            val pictureBean = obj as Bitmap?
            imageView.setImageBitmap(pictureBean)
        }

    }
}
