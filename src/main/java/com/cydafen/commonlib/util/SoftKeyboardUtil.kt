/*
 * Shows and hides the soft keyboard through the InputMethodManager of the view's context. The
 * shorter names call the same two methods.
 */
package com.cydafen.commonlib.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtil {
    private fun imm(view: View) = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun showSoftKeyboard(view: View) {
        // showSoftInput acts only for the view that has focus, so focus is asked for first.
        view.requestFocus()
        imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftKeyboard(view: View) {
        // The keyboard is closed by the view's window token, so the view has to be attached to a
        // window.
        imm(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) = showSoftKeyboard(view)

    fun hideKeyboard(view: View) = hideSoftKeyboard(view)
}
