/*
 * Title bar whose inflated layout starts with all five items hidden; callers reveal the parts they
 * need, as setTitle does for the title.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.cydafen.commonlib.R
import com.cydafen.commonlib.databinding.PdfTitleBarBinding

class PDFTitleBar : ConstraintLayout {

    lateinit var viewBinding: PdfTitleBarBinding

    /**
     * Only an attribute constructor exists, so the bar is built by XML inflation; the layout is
     * inflated unattached and then added as this bar's child.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.pdf_title_bar, this, false)
        this.addView(view)

        viewBinding = PdfTitleBarBinding.bind(view)
        viewBinding.commonTitleBarImgBack.visibility = View.GONE
        viewBinding.commonTitleBarTxtTitle.visibility = View.GONE
        viewBinding.commonTitleBarImgMore.visibility = View.GONE
        viewBinding.commonTitleBarImgMore2.visibility = View.GONE
        viewBinding.commonTitleBarTextMore.visibility = View.GONE
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setTitle(title: String): PDFTitleBar {
        viewBinding.commonTitleBarTxtTitle.visibility = View.VISIBLE
        viewBinding.commonTitleBarTxtTitle.text = title
        return this
    }
}
