package com.cydafen.commonlib.ui.dialog.bottomsheet.style.title

import android.graphics.Color
import android.widget.TextView

/** A warning title: shown in red. */
object WarnStyle {
    fun apply(title: TextView) = title.setTextColor(Color.rgb(220, 50, 40))
}
