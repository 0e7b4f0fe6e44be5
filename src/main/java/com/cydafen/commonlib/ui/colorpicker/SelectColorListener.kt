/*
 * One-method callback handed a picked colour int; lambdas can implement it.
 */
package com.cydafen.commonlib.ui.colorpicker

fun interface SelectColorListener {
    fun onColorSelected(color: Int)
}
