package com.cydafen.mlkit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import java.io.File

/** Pictures of printed text for the OCR tests, drawn large and black on white. */
object OcrPictures {
    /** Each row's cells are drawn at fixed column positions, far apart; a line of text is a row of one cell. Ruled: in a grid of lines. */
    fun draw(file: File, vararg rows: List<String>, width: Int = 1400, ruled: Boolean = false): String {
        val bitmap = Bitmap.createBitmap(width, 120 * rows.size + 80, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 64f
            typeface = Typeface.SANS_SERIF
        }
        rows.forEachIndexed { r, cells ->
            cells.forEachIndexed { c, text -> canvas.drawText(text, 40f + c * 450f, 110f + r * 120f, paint) }
        }
        if (ruled) {
            paint.strokeWidth = 4f
            val right = 20f + rows.maxOf { it.size } * 450f
            for (r in 0..rows.size) canvas.drawLine(20f, 20f + r * 120f, right, 20f + r * 120f, paint)
            for (c in 0..rows.maxOf { it.size }) canvas.drawLine(20f + c * 450f, 20f, 20f + c * 450f, 20f + rows.size * 120f, paint)
        }
        file.parentFile?.mkdirs()
        file.writeBytes(java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        return file.path
    }
}
