/*
 * A RecyclerView adapter that shows one thumbnail for each of six fixed filter types, all for the
 * same picture. update() attaches the picture to every entry and selects the entry whose type
 * matches the picture's crop shape filter. Binding either shows a cached thumbnail or builds one
 * in the background. Building cuts the picture, scales it to 80 dp, rotates it and applies the
 * filter. Thumbnails are kept in an LruCache keyed by picture and filter type. Clicks and long
 * clicks go to optional listeners.
 */
package com.cydafen.pdfscan.funclist.imgprocess.edit.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.util.LruCache
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtil
import app.util2.ExifHelper
import app.archive.ScanBitmapCache
import com.health666.converter.R
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.databinding.ImgEditFilterItemBinding
import com.cydafen.pdfscan.funclist.imgprocess.edit.dataex.FilterBeanEx
import com.cydafen.pdfscan.funclist.imgprocess.edit.view.RoundCornerImageView
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.scan.core.Scanner
import com.cydafen.scan.img.utils.ImageProcessUtils

class FilterListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val filterList: MutableList<FilterBeanEx> = mutableListOf(
        FilterBeanEx( AppUtil.getContext().getString(R.string.img_filter_original), Scanner.FilterType.FILTER_NONE, null),
        FilterBeanEx( AppUtil.getContext().getString(R.string.img_filter_light_color), Scanner.FilterType.FILTER_LIGHT_COLOR, null),
        FilterBeanEx( AppUtil.getContext().getString(R.string.img_filter_doc_bw), Scanner.FilterType.FILTER_DOC_BW, null),
        FilterBeanEx( AppUtil.getContext().getString(R.string.img_filter_doc_economy_bw), Scanner.FilterType.FILTER_DOC_ECONOMY_BW, null),
        FilterBeanEx( AppUtil.getContext().getString(R.string.img_filter_enhance_gray), Scanner.FilterType.FILTER_ENHANCE_GRAY, null),
        FilterBeanEx( AppUtil.getContext().getString(R.string.img_filter_enhance_color), Scanner.FilterType.FILTER_ENHANCE_COLOR, null),
    )
    /**
     * The capacity counts entries, not bytes, so the cache holds as many thumbnails as there are
     * filters. Thumbnails of an earlier picture are evicted as those of a new one are added.
     */
    val bitmapCache = LruCache<String, Bitmap>(filterList.size)

    var clickListener: OnFilterClickListener? = null
    var longClickListener: OnFilterLongClickListener? = null

    /**
     * A negative pos is ignored, while a pos past the end throws. Otherwise exactly one entry is
     * left selected.
     */
    fun selectItem(pos: Int) {
        if (pos < 0) return
        filterList.forEach {
            it.isSelected = false
        }
        filterList[pos].isSelected = true
    }

    /**
     * If no filter type matches, the earlier selection is left unchanged. A null bean makes every
     * entry show the loading drawable.
     */
    fun update(bean: PictureBean?) {
        for (i in 0 until filterList.size) {
            val filter = filterList[i]
            filter.scanBean = bean
            if (filter?.filterType == bean?.cutShape?.filterType) {
                selectItem(i)
            }
        }
        // Every entry is rebound because all of them now refer to the new picture.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FilterViewHolder.
        val filterViewHolder = holder as FilterViewHolder
        val filterItem = filterList[position]

        val bean = filterItem.scanBean
        val select = filterItem.filterType

        var bmp: Bitmap? = null
        val imageView = filterViewHolder.binding.imgEditFilterImg
        if (bean == null) {
            imageView.setImageResource(R.drawable.thumbnail_filter_loading)
        } else {
            // thumbnails are cached per picture and filter type
            val s = bean.cacheKey() + select.value
            bmp = bitmapCache.get(s)

            if (bmp != null) {
                imageView.tag = s
                imageView.setImageBitmap(bmp)
            } else {
                // the tag lets the async result skip a view that was rebound meanwhile
                imageView.tag = s
                imageView.setImageResource(R.drawable.thumbnail_filter_loading)
                runAsync({
                    val size =
                        (Resources.getSystem().displayMetrics.density * 80).toInt()
                    var tmp = ScanBitmapCache.getInstance().getCutBitmap(bean)
                    tmp = ImageProcessUtils.scaleBitmap(tmp, size, size)

                    val rotation = bean.cutShape.rotation
                    // Only positive multiples of 90 below 360 rotate the thumbnail. For example,
                    // 270 rotates, 360 gives 0 and is skipped, and 45 or -90 are skipped.
                    val rotation1 = rotation % 360
                    if (rotation1 > 0 && rotation % 90f == 0f) {
                        tmp = ExifHelper.rotateBitmap(tmp, bean.cutShape.rotation, tmp.width / 2f, tmp.height / 2f)
                    }
                    // This last expression is the task's result and reaches the callback as ret.
                    Scanner.filter(tmp, select)
                }, { ret ->
                    bitmapCache.put(s, ret)
                    if (s == imageView.tag) {
                        imageView.setImageBitmap(ret)
                    }
                })
            }
        }

        val filterText = filterViewHolder.binding.imgEditFilterTxt
        filterText.text = filterItem.name

        filterViewHolder.binding.executePendingBindings()
        // With no listener set, the long click returns false and is not consumed. The click
        // listener's Boolean result is ignored.
        filterViewHolder.binding.root.setOnLongClickListener {
            longClickListener?.onFilterLongClick(filterItem, position) ?: false
        }
        filterViewHolder.binding.root.setOnClickListener {
            clickListener?.onFilterClick(filterItem)
        }
        // Both branches set the margins and style, so a recycled holder never keeps the look of
        // its previous entry. Selected entries get 3 dp text margins and a common_blue style. The
        // others get 1 dp and a light grey.
        if (filterList[position].isSelected) {
            val margin = DensityUtil.dpToPx(3f)
            val filterText = filterViewHolder.binding.imgEditFilterTxt
            val filterTextLp = filterText.layoutParams as ConstraintLayout.LayoutParams
            filterTextLp.bottomMargin = margin
            filterTextLp.leftMargin = margin
            filterTextLp.rightMargin = margin
            filterViewHolder.binding.imgEditFilterTxt.layoutParams = filterTextLp
            (filterViewHolder.binding.imgEditFilterImg as RoundCornerImageView).setStyle(
                DensityUtil.dpToPx(4f),
                DensityUtil.dpToPx(3f),
                filterViewHolder.binding.imgEditFilterImg.context.resources.getColor(R.color.common_blue)
            )
        } else {
            val margin = DensityUtil.dpToPx(1f)
            val filterText = filterViewHolder.binding.imgEditFilterTxt
            val filterTextLp = filterText.layoutParams as ConstraintLayout.LayoutParams
            filterTextLp.bottomMargin = margin
            filterTextLp.leftMargin = margin
            filterTextLp.rightMargin = margin
            filterViewHolder.binding.imgEditFilterTxt.layoutParams = filterTextLp

            (filterViewHolder.binding.imgEditFilterImg as RoundCornerImageView).setStyle(
                DensityUtil.dpToPx(4f),
                margin,
                Color.parseColor("#E1E1E1")
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImgEditFilterItemBinding.inflate(inflater, parent, false)
        return FilterViewHolder(binding)
    }


    inner class FilterViewHolder(val binding: ImgEditFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnFilterClickListener {
        fun onFilterClick(item: FilterBeanEx): Boolean
    }

    interface OnFilterLongClickListener {
        fun onFilterLongClick(item: FilterBeanEx, position: Int): Boolean
    }
}
