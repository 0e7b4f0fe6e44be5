/*
 * Holds a page's pixel width, height and dots-per-inch, with lazily built A4 and A3 presets at 300
 * dpi.
 */
package com.cydafen.pdfscan.common

data class PaperModel(val width: Int, val height: Int, val dpi: Int) {

    object D300 {
        val A4 by lazy {
            PaperModel(2479, 3508, 300)
        }
        val A3 by lazy {
            PaperModel(3506, 4959, 300)
        }
    }
}
