package com.cydafen.scan.core

import android.graphics.Bitmap
import android.graphics.Color

/** The scan engine: document filters, document edge detection and the signature ink of PDF signing. */
object Scanner {

    enum class FilterType(val value: Int) {
        FILTER_NONE(0),
        FILTER_LIGHT_COLOR(1),
        FILTER_DOC_BW(2),
        FILTER_DOC_ECONOMY_BW(3),
        FILTER_ENHANCE_GRAY(4),
        FILTER_ENHANCE_COLOR(5)
    }

    /** A detected document frame in picture pixels: top-left, top-right, bottom-left, bottom-right. */
    class Quadrangle(private val points: FloatArray) {
        fun toPoints(): FloatArray = points.copyOf()
        fun toPointArray(): FloatArray = points.copyOf()
    }

    /** The picture with the filter applied, as a new bitmap (FILTER_NONE gives the picture back). */
    fun filter(bitmap: Bitmap, type: FilterType): Bitmap {
        if (type == FilterType.FILTER_NONE) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        val gray = IntArray(px.size) { luma(px[it]) }
        when (type) {
            FilterType.FILTER_DOC_BW -> threshold(px, gray, w, h, 10)
            FilterType.FILTER_DOC_ECONOMY_BW -> threshold(px, gray, w, h, 25)
            FilterType.FILTER_ENHANCE_GRAY -> {
                val (lo, hi) = percentiles(gray)
                for (i in px.indices) {
                    val v = stretch(gray[i], lo, hi)
                    px[i] = Color.argb(Color.alpha(px[i]), v, v, v)
                }
            }
            FilterType.FILTER_LIGHT_COLOR -> {
                val (lo, hi) = percentiles(gray)
                for (i in px.indices) {
                    val c = px[i]
                    px[i] = Color.argb(Color.alpha(c), light(stretch(Color.red(c), lo, hi)),
                        light(stretch(Color.green(c), lo, hi)), light(stretch(Color.blue(c), lo, hi)))
                }
            }
            else -> {
                // enhanced colour: each pixel divided by the paper brightness around it, so shadows and
                // tinted paper turn white while the ink keeps its colour
                val bg = boxMean(gray, w, h, radius(w, h))
                for (i in px.indices) {
                    val c = px[i]
                    val scale = 255f / maxOf(bg[i], 1)
                    px[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) * scale), clamp(Color.green(c) * scale),
                        clamp(Color.blue(c) * scale))
                }
            }
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(px, 0, w, 0, 0, w, h)
        return out
    }

    /**
     * Finds the document in the picture: the largest connected region on the bright side of the
     * picture's Otsu threshold, its corners the extreme points of that region. Gives the whole picture
     * when no region covers a tenth of it.
     */
    fun getQuadrangle(bitmap: Bitmap): Quadrangle {
        val w0 = bitmap.width
        val h0 = bitmap.height
        val whole = Quadrangle(floatArrayOf(0f, 0f, w0.toFloat(), 0f, 0f, h0.toFloat(), w0.toFloat(), h0.toFloat()))
        if (w0 < 2 || h0 < 2) return whole
        val scale = minOf(1f, 256f / maxOf(w0, h0))
        val w = maxOf(2, (w0 * scale).toInt())
        val h = maxOf(2, (h0 * scale).toInt())
        val small = if (w == w0 && h == h0) bitmap else Bitmap.createScaledBitmap(bitmap, w, h, true)
        val px = IntArray(w * h)
        small.getPixels(px, 0, w, 0, 0, w, h)
        val gray = IntArray(px.size) { luma(px[it]) }
        val t = otsu(gray)
        val label = IntArray(px.size)
        val stack = IntArray(px.size)
        var best = -1
        var bestSize = 0
        var next = 0
        for (start in px.indices) {
            if (gray[start] <= t || label[start] != 0) continue
            next++
            var size = 0
            var top = 0
            stack[top++] = start
            label[start] = next
            while (top > 0) {
                val p = stack[--top]
                size++
                val x = p % w
                val y = p / w
                if (x > 0) top = push(p - 1, next, t, gray, label, stack, top)
                if (x < w - 1) top = push(p + 1, next, t, gray, label, stack, top)
                if (y > 0) top = push(p - w, next, t, gray, label, stack, top)
                if (y < h - 1) top = push(p + w, next, t, gray, label, stack, top)
            }
            if (size > bestSize) {
                bestSize = size
                best = next
            }
        }
        if (best < 0 || bestSize < px.size / 10) return whole
        // top-left has the least x+y, bottom-right the most; top-right the most x-y, bottom-left the least
        var tl = 0; var tr = 0; var bl = 0; var br = 0
        var minSum = Int.MAX_VALUE; var maxSum = Int.MIN_VALUE; var minDiff = Int.MAX_VALUE; var maxDiff = Int.MIN_VALUE
        for (p in px.indices) {
            if (label[p] != best) continue
            val x = p % w
            val y = p / w
            if (x + y < minSum) { minSum = x + y; tl = p }
            if (x + y > maxSum) { maxSum = x + y; br = p }
            if (x - y > maxDiff) { maxDiff = x - y; tr = p }
            if (x - y < minDiff) { minDiff = x - y; bl = p }
        }
        val sx = w0.toFloat() / w
        val sy = h0.toFloat() / h
        val pts = FloatArray(8)
        // the right and bottom corners lie on the far side of their pixels
        intArrayOf(tl, tr, bl, br).forEachIndexed { i, p ->
            pts[i * 2] = minOf(w0.toFloat(), (p % w + i % 2) * sx)
            pts[i * 2 + 1] = minOf(h0.toFloat(), (p / w + i / 2) * sy)
        }
        return Quadrangle(pts)
    }

    /**
     * The signature's ink (opaque, dark pixels) redrawn in color on a transparent ground, its strokes
     * widened by strokeSize pixels when positive and thinned when negative.
     */
    fun createPDFSignImage(bitmap: Bitmap, color: Int, strokeSize: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        var ink = BooleanArray(px.size) { Color.alpha(px[it]) >= 128 && luma(px[it]) < 160 }
        repeat(Math.abs(strokeSize)) { ink = morph(ink, w, h, strokeSize > 0) }
        val out = IntArray(px.size) { if (ink[it]) color else Color.TRANSPARENT }
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        result.setPixels(out, 0, w, 0, 0, w, h)
        return result
    }

    private fun push(p: Int, id: Int, t: Int, gray: IntArray, label: IntArray, stack: IntArray, top: Int): Int {
        if (gray[p] <= t || label[p] != 0) return top
        label[p] = id
        stack[top] = p
        return top + 1
    }

    /** One step of dilation (grow) or erosion over the 4 neighbours. */
    private fun morph(ink: BooleanArray, w: Int, h: Int, grow: Boolean): BooleanArray {
        return BooleanArray(ink.size) { p ->
            val x = p % w
            val y = p / w
            val n = booleanArrayOf(ink[p], x > 0 && ink[p - 1], x < w - 1 && ink[p + 1],
                y > 0 && ink[p - w], y < h - 1 && ink[p + w])
            if (grow) n.any { it } else n.all { it }
        }
    }

    /** Black and white by the local mean: a pixel darker than the mean around it less offset is ink. */
    private fun threshold(px: IntArray, gray: IntArray, w: Int, h: Int, offset: Int) {
        val mean = boxMean(gray, w, h, radius(w, h))
        for (i in px.indices) {
            val v = if (gray[i] < mean[i] - offset) 0 else 255
            px[i] = Color.argb(Color.alpha(px[i]), v, v, v)
        }
    }

    private fun radius(w: Int, h: Int) = maxOf(3, minOf(w, h) / 16)

    /** The mean of each pixel's (2r+1) square, from an integral image. */
    private fun boxMean(gray: IntArray, w: Int, h: Int, r: Int): IntArray {
        val sum = LongArray((w + 1) * (h + 1))
        for (y in 0 until h) {
            var row = 0L
            for (x in 0 until w) {
                row += gray[y * w + x]
                sum[(y + 1) * (w + 1) + x + 1] = sum[y * (w + 1) + x + 1] + row
            }
        }
        val out = IntArray(gray.size)
        for (y in 0 until h) {
            val y0 = maxOf(0, y - r); val y1 = minOf(h, y + r + 1)
            for (x in 0 until w) {
                val x0 = maxOf(0, x - r); val x1 = minOf(w, x + r + 1)
                val s = sum[y1 * (w + 1) + x1] - sum[y0 * (w + 1) + x1] - sum[y1 * (w + 1) + x0] + sum[y0 * (w + 1) + x0]
                out[y * w + x] = (s / ((y1 - y0) * (x1 - x0))).toInt()
            }
        }
        return out
    }

    private fun histogram(gray: IntArray): IntArray {
        val hist = IntArray(256)
        for (g in gray) hist[g]++
        return hist
    }

    /** The 1st and 99th percentile of the grey levels. */
    private fun percentiles(gray: IntArray): Pair<Int, Int> {
        val hist = histogram(gray)
        val cut = gray.size / 100
        var lo = 0
        var acc = 0
        while (lo < 255 && acc + hist[lo] <= cut) acc += hist[lo++]
        var hi = 255
        acc = 0
        while (hi > lo && acc + hist[hi] <= cut) acc += hist[hi--]
        return Pair(lo, hi)
    }

    private fun otsu(gray: IntArray): Int {
        val hist = histogram(gray)
        val total = gray.size.toDouble()
        var sumAll = 0.0
        for (i in 0..255) sumAll += i * hist[i].toDouble()
        var sumB = 0.0
        var wB = 0.0
        var best = 0.0
        var t = 127
        for (i in 0..255) {
            wB += hist[i]
            if (wB == 0.0) continue
            val wF = total - wB
            if (wF == 0.0) break
            sumB += i * hist[i].toDouble()
            val mB = sumB / wB
            val mF = (sumAll - sumB) / wF
            val between = wB * wF * (mB - mF) * (mB - mF)
            if (between > best) {
                best = between
                t = i
            }
        }
        return t
    }

    private fun stretch(v: Int, lo: Int, hi: Int) = if (hi <= lo) v else clamp((v - lo) * 255f / (hi - lo))

    /** Lifts the mid tones, so the paper gets lighter and the colours softer. */
    private fun light(v: Int) = clamp(255f * Math.pow(v / 255.0, 0.7).toFloat())

    private fun luma(c: Int) = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000

    private fun clamp(v: Float) = if (v < 0f) 0 else if (v > 255f) 255 else v.toInt()
}
