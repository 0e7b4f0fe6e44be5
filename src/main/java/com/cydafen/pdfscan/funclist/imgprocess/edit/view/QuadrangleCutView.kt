package com.cydafen.pdfscan.funclist.imgprocess.edit.view

import android.content.Context
import android.util.AttributeSet

/**
 * The crop screen's picture with the detected four-cornered frame over it: the corners are dragged
 * to fit the document, and rota() turns the picture a quarter (all done by [PicEditView]).
 */
class QuadrangleCutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PicEditView(context, attrs)
