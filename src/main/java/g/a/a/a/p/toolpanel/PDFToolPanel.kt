/*
 * Shows a grid of PDF tools inside a host view, sliding it in and out with animations. The grid is
 * built on the first show() and reused after that. isShowing and isHiding track the state: hide()
 * keeps the panel marked as showing until its exit animation ends, and calling show() during that
 * time cancels the exit. A listener given to setOnItemClickListener reaches the adapter only on
 * the next show().
 */
package g.a.a.a.p.toolpanel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtil
import com.health666.converter.R
import com.cydafen.adapter.BaseAdapter
import com.cydafen.pdfscan.funclist.pdf.panel.PDFToolAdapter
import com.cydafen.pdfscan.funclist.pdf.panel.PDFToolType
import app.core.feature.document.viewer.toolpanel.item.ToolItem

class PDFToolPanel(
        val activity: Activity,
        private val parentView:ViewGroup
){
    var contentView: View? = null
    var showAnimation: Animation? = null
    var hideAnimation: Animation? = null

    var toolList:RecyclerView? = null
    var toolAdapter: PDFToolAdapter? = null
    /**
     * The list order is the grid order; the click listener maps an adapter position back to this
     * list by index.
     */
    private val toolItems = arrayListOf(
        ToolItem(AppUtil.getContext().getString(R.string.pdf_signature),R.drawable.ic_pdf_signature, R.color.blue,PDFToolType.Signature),
        ToolItem(AppUtil.getContext().getString(R.string.pdf_add_watermark),R.drawable.ic_pdf_watermark,R.color.blue,PDFToolType.Watermark),
        ToolItem(AppUtil.getContext().getString(R.string.pdf_compress),R.drawable.ic_pdf_compress, R.color.blue,PDFToolType.Compress),
        ToolItem(AppUtil.getContext().getString(R.string.pdf_merge),R.drawable.ic_pdf_combine, R.color.blue,PDFToolType.Merge),
        ToolItem(AppUtil.getContext().getString(R.string.pdf_split),R.drawable.ic_pdf_split, R.color.blue,PDFToolType.Split),
        ToolItem(AppUtil.getContext().getString(R.string.pdf_extract),R.drawable.ic_pdf_extract, R.color.blue, PDFToolType.Extract),
        ToolItem(AppUtil.getContext().getString(R.string.pdf_extract_text),R.drawable.ic_pdf_extract_text,R.color.blue,PDFToolType.ExtractText),
        ToolItem(AppUtil.getContext().getString(R.string.pdf_adjust_page),R.drawable.ic_pdf_setting, R.color.blue,PDFToolType.AdjustPage),
        ToolItem(AppUtil.getContext().getString(R.string.pdf_encrypt),R.drawable.ic_pdf_encrypt, R.color.blue,PDFToolType.Encrypt),
        ToolItem(AppUtil.getContext().getString(R.string.common_pdf_print),R.drawable.ic_print_pdf, R.color.blue,PDFToolType.Print))

    var itemClickListener: BaseAdapter.OnItemClickListener? = null
    var isShowing = false
    private var isHiding = false


    fun setOnItemClickListener(listener: (PDFToolType) -> Unit) {
        itemClickListener = BaseAdapter.OnItemClickListener { _, position -> listener(toolItems[position].type) }
    }

    /** Slides the tool grid up into parentView; a tap on parentView outside the grid hides it. */
    fun show() {
        // Returns only when the panel is fully shown; while it is hiding, show() continues and
        // reverses the hide.
        if (isShowing && !isHiding) return
        if (contentView == null) {
            toolAdapter = PDFToolAdapter(activity).apply { items.addAll(toolItems) }
            toolList = RecyclerView(activity).apply {
                // Five columns, so the ten tools fill two rows.
                layoutManager = GridLayoutManager(activity, 5)
                adapter = toolAdapter
                setBackgroundColor(activity.getColor(R.color.white))
            }
            contentView = toolList
        }
        toolAdapter!!.onItemClickListener = itemClickListener
        // Must run before the clearAnimation call below, because clearing a running hide animation
        // fires its end callback, which would set parentView to gone and empty it.
        hideAnimation?.setAnimationListener(null)
        isHiding = false
        contentView!!.clearAnimation()
        // Clears parentView first so that contentView is never added while it still has a parent,
        // which addView rejects.
        parentView.removeAllViews()
        parentView.addView(contentView)
        parentView.visibility = View.VISIBLE
        // Setting a listener makes parentView clickable again after hide() turned that off.
        parentView.setOnClickListener { hide() }
        isShowing = true
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(activity, R.anim.in_bottom_to_top)
        }
        contentView!!.startAnimation(showAnimation)
    }

    fun dismiss() = hide()

    fun hide(){
        // contentView is non-null past this check, since isShowing only becomes true in show().
        if (!isShowing) return
        contentView!!.clearAnimation()
        parentView.setOnClickListener(null)
        // Taps on parentView are not consumed while the exit animation plays.
        parentView.isClickable = false
        isHiding = true
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.push_bottom_out)
        }
        // Attached again on each hide because show() removes it.
        hideAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The host is hidden and emptied only after the animation ends, so the exit stays
                // visible.
                parentView.visibility = View.GONE
                parentView.removeAllViews()
                isShowing = false
                isHiding = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        contentView!!.startAnimation(hideAnimation)
    }
}
