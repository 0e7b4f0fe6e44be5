/*
 * Binds each picture path to a card. It decodes and straightens the picture, fits it inside the
 * gallery and sizes the picture view and its watermark layer to match. It then draws the adapter's
 * watermark at a scale tied to the shown width.
 */
package com.cydafen.pdfscan.funclist.watermask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ExifHelper
import app.util2.ScreenInfo
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.watermask.SuperCanvas
import com.cydafen.pdfscan.funclist.watermask.datastructs.WatermarkData
import com.health666.converter.R
import g.j.c.f

/**
 * One card per picture path, each fitted into the gallery and shown with [watermark] over it.
 * The watermark is drawn at (shown width / screen width), so a save at (picture width / screen
 * width) puts it on the picture as it is seen.
 */
class CardGalleryAdapter(context: Context) : BaseAdapter<String, CardGalleryAdapter.CardViewHolder>(context) {
    var watermark: WatermarkData? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.card_gallery_item, parent, false))

    inner class CardViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.iv_card)!!
        private val canvas: SuperCanvas = itemView.findViewById(R.id.sc_watermark)!!

        override fun bindData(data: Any?, position: Int) {
            val screenWidth = ScreenInfo.getScreenSize().width
            val parent = itemView.parent as? View
            // Before the gallery has been laid out its size is 0, so the screen size is used
            // instead.
            val maxWidth = parent?.width?.takeIf { it > 0 } ?: screenWidth
            val maxHeight = parent?.height?.takeIf { it > 0 } ?: ScreenInfo.getScreenSize().height
            val bitmap = ExifHelper.decodeBitmap(data as String, maxWidth, maxHeight)?.let {
                val rotation = ExifHelper.readRotation(data)
                // EXIF rotation is applied around the bitmap's centre, so the width and height
                // below are those of the upright picture.
                if (rotation == 0) it else ExifHelper.rotateBitmap(it, rotation, it.width / 2f, it.height / 2f)
            }
            image.setImageBitmap(bitmap)
            // The smaller ratio keeps the whole picture visible: a 2000×1000 bitmap in a 1080×1600
            // gallery gets min(0.54, 1.6) = 0.54 and is shown at 1080×540; a failed decode keeps
            // the full gallery size.
            val ratio = if (bitmap == null) 1f else minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            val width = ((bitmap?.width ?: maxWidth) * ratio).toInt()
            val height = ((bitmap?.height ?: maxHeight) * ratio).toInt()
            itemView.layoutParams = itemView.layoutParams.apply { this.width = maxWidth; this.height = maxHeight }
            for (view in listOf(image, canvas)) {
                // The picture and the watermark layer share one size, so the drawing lines up with
                // the picture.
                view.layoutParams = view.layoutParams.apply { this.width = width; this.height = height }
            }
            watermark?.let {
                // For instance, 540 shown px on a 1080 px screen gives a scale of 0.5.
                canvas.scale = width.toFloat() / screenWidth
                canvas.setWatermarkData(it)
                f.drawWatermarks(itemView.context, canvas, width, height, canvas.scale, it)
            } ?: f.clearWatermarks(canvas)
        }
    }
}
