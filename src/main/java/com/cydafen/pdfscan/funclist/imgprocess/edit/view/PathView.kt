package com.cydafen.pdfscan.funclist.imgprocess.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The layer over the edited picture that the editor's path drawing uses; it draws nothing of its own. */
class PathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
