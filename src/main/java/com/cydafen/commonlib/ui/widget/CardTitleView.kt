/*
 * Inflates a title row into itself, sets the title from the card_title attribute, and can reveal a
 * tappable link text with its arrow. The views are looked up once in the constructor, after
 * inflation. The setters rely on those lookups having found the views.
 */
package com.cydafen.commonlib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cydafen.commonlib.R

class CardTitleView: RelativeLayout {
    var titleTv: TextView? = null
    var moreTv: TextView? = null
    var moreArrow: ImageView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_card_title, this, true)
        var titleText: String? = null
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardTitleStyle)
        // When the attribute is absent, titleText stays null, so the title below is set to null.
        typedArray.getString(R.styleable.CardTitleStyle_card_title)?.let {
            titleText = it
        }
        typedArray.recycle()

        titleTv = findViewById(R.id.card_title_text)
        moreTv = findViewById(R.id.card_title_more)
        moreArrow = findViewById((R.id.card_title_more_icon))

        setTitle(titleText)
    }

    constructor(context: Context) : this(context, null)

    fun setTitle(title: String?){
        titleTv!!.text = title
    }

    /** Shows the link text at the end of the row; a tap hands the text to [onClick]. */
    fun setMoreText(text: String, onClick: (String) -> Unit) {
        moreTv!!.text = text
        moreTv!!.visibility = VISIBLE
        moreArrow?.visibility = VISIBLE
        // Calling this again replaces the listener, and the lambda captures the text given in this
        // call.
        moreTv!!.setOnClickListener { onClick(text) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
