/*
 * A title bar view that inflates a fixed layout, hides every part at first, and shows each part
 * only when a setter supplies its content and click handler. Each setter returns the same
 * TitleBar, so calls can be chained. The two menu methods each build a popup holding a list of
 * icon-and-text rows. A button click stores its popup in the shared popupWindow field before
 * showing it, and a row tap dismisses whatever that field holds before reporting the row's
 * position.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydafen.commonlib.BaseRecyclerViewAdapter
import com.cydafen.commonlib.R
import com.cydafen.commonlib.databinding.CommonTitleBarBinding
import com.cydafen.commonlib.util.DensityUtil

class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init, and public so callers can reach any view of the layout directly.
     */
    lateinit var viewBinding : CommonTitleBarBinding

    /**
     * Null until the first menu click, then the popup shown most recently by either menu button;
     * MoreAdapter reads it to close the popup on a row tap.
     */
    private var popupWindow : PopupWindow? = null

    /**
     * A resIcon of -1 marks a row without an icon.
     */
    data class MoreItem(val resIcon: Int, val text: String)

    init {
        /**
         * Inflated with attachToRoot false and then added by hand, so the layout's root becomes
         * one child of this ConstraintLayout.
         */
        val view = LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, false)
        addView(view)

        viewBinding = CommonTitleBarBinding.bind(view)

        /**
         * An unconfigured bar shows nothing; each part appears only once its setter or menu method
         * is called.
         */
        viewBinding.commonTitleBarImgBack.visibility = View.GONE
        viewBinding.commonTitleBarTxtTitle.visibility = View.GONE
        viewBinding.commonTitleBarImgMore.visibility = View.GONE
        viewBinding.commonTitleBarImgMore2.visibility = View.GONE
        viewBinding.commonTitleBarTextMore.visibility = View.GONE

    }

    /**
     * When no icon is passed, the library's default back drawable is used.
     */
    fun setBackIcon(onClickListener: OnClickListener, @DrawableRes iconRes: Int = R.drawable.common_icon_back) : TitleBar{
        viewBinding.commonTitleBarImgBack.visibility = View.VISIBLE
        viewBinding.commonTitleBarImgBack.setImageResource(iconRes)
        viewBinding.commonTitleBarImgBack.setOnClickListener(onClickListener)

        return this
    }

    fun setMoreIcon(onClickListener: OnClickListener, @DrawableRes iconRes: Int) : TitleBar{
        viewBinding.commonTitleBarImgMore.visibility = View.VISIBLE
        viewBinding.commonTitleBarImgMore.setImageResource(iconRes)
        viewBinding.commonTitleBarImgMore.setOnClickListener(onClickListener)

        return this
    }

    /**
     * Shares its view with showMoreTextMenu; whichever runs last sets the text and replaces the
     * click listener.
     */
    fun setMoreText(onClickListener: OnClickListener, @StringRes textRes: Int) : TitleBar{
        viewBinding.commonTitleBarTextMore.visibility = View.VISIBLE
        viewBinding.commonTitleBarTextMore.setText(textRes)
        viewBinding.commonTitleBarTextMore.setOnClickListener(onClickListener)

        return this
    }

    fun setTitle(title: String) : TitleBar{

        viewBinding.commonTitleBarTxtTitle.visibility = View.VISIBLE
        viewBinding.commonTitleBarTxtTitle.text = title

        return this

    }

    fun setTitle(@StringRes titleRes: Int) : TitleBar{
        viewBinding.commonTitleBarTxtTitle.visibility = View.VISIBLE
        viewBinding.commonTitleBarTxtTitle.setText(titleRes)

        return this
    }

    /**
     * The popup is made once here, not per click, so every tap reopens the same list with the same
     * listener.
     */
    fun showMoreTextMenu(
        @StringRes textRes: Int,
        dataList: ArrayList<MoreItem>,
        onClickListener: OnItemClickListener
    ) : TitleBar {
        viewBinding.commonTitleBarTextMore.visibility = View.VISIBLE
        viewBinding.commonTitleBarTextMore.setText(textRes)

        // Every call builds a new popup that belongs to this button. The shared field holds the
        // popup shown most recently, so an item tap can close it.
        val popup = createPopupWindow(dataList, onClickListener)

        viewBinding.commonTitleBarTextMore.setOnClickListener {
            popupWindow = popup
            // Measuring with unspecified specs gives the popup's natural width before it is shown,
            // which the offset below needs.
            popupWindow!!.contentView.measure(0, 0)
            // Anchor at the end of the bar, shifted left by the popup width plus a 20dp margin
            PopupWindowCompat.showAsDropDown(
                popupWindow!!, this, -popupWindow!!.contentView.measuredWidth - DensityUtil.dpToPx(
                    20f), 0, Gravity.END
            )
        }

        return this
    }

    /**
     * Same flow as showMoreTextMenu, but on the second icon button, and no image is set on it
     * here.
     */
    fun showMoreMenu(
        dataList: ArrayList<MoreItem>,
        onClickListener: OnItemClickListener
    ) : TitleBar{
        viewBinding.commonTitleBarImgMore2.visibility = View.VISIBLE

        // This popup belongs to the icon button; the text button keeps its own.
        val popup = createPopupWindow(dataList, onClickListener)

        viewBinding.commonTitleBarImgMore2.setOnClickListener {
            popupWindow = popup
            popupWindow!!.contentView.measure(0, 0)
            // Anchor at the end of the bar, shifted left by the popup width plus a 20dp margin
            PopupWindowCompat.showAsDropDown(
                popupWindow!!, this, -popupWindow!!.contentView.measuredWidth - DensityUtil.dpToPx(
                    20f), 0, Gravity.END
            )
        }

        return this
    }

    /**
     * Each call makes a new view tree and adapter; the adapter keeps the passed list itself.
     */
    private fun createPopupWindow(dataList: ArrayList<MoreItem>, onClickListener: OnItemClickListener) : PopupWindow{
        val morePop =
            LayoutInflater.from(context).inflate(R.layout.title_bar_popup, null)
        val recyclerView = morePop.findViewById<RecyclerView>(R.id.folder_sheet_recyclerview)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = MoreAdapter(recyclerView.context, dataList, onClickListener)

        val popupWindow =
            PopupWindow(morePop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.animationStyle = R.style.imagepicker_TopSheetDialog
        // The background drawable is set so that outside touches can dismiss the popup, and it is
        // transparent so the layout keeps its own look.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(resources.getDrawable(android.R.color.transparent))

        return popupWindow
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Inner so that row taps can reach the bar's popupWindow field.
     */
    inner class MoreAdapter(
        context: Context,
        val dataList: ArrayList<MoreItem>,
        val onClickListener: OnItemClickListener)
        : BaseRecyclerViewAdapter<RecyclerView.ViewHolder>(context) {
        override fun getItemCount(): Int = dataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
                = MoreItemViewHolder(inflater.inflate(R.layout.title_bar_more_item, parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as MoreItemViewHolder
            val item = dataList[position]

            holder.title.text = item.text
            // For -1, the icon view is left as it is.
            if (item.resIcon != -1) {
                holder.icon.setImageResource(item.resIcon)
            }
            // Dismissing first closes the popup before the listener acts; popupWindow is the popup
            // opened last, which is the one showing this row.
            holder.itemView.setOnClickListener {
                popupWindow?.dismiss()
                onClickListener.onItemClick(position)
            }
        }
    }

    /**
     * Both lookups are forced non-null, so the item layout must contain both ids.
     */
    class MoreItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val title : TextView = itemView.findViewById(R.id.more_item)!!
        val icon : ImageView = itemView.findViewById(R.id.more_item_icon)!!
    }
}
