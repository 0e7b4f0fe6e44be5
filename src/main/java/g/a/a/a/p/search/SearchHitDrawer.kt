/*
 * Fills highlight shapes over keyword matches on a page, asking the document for the match
 * quadrilaterals each time a page is drawn.
 */
package g.a.a.a.p.search

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.health666.converter.R
import com.jeremyliao.liveeventbus.utils.AppUtils
import app.core.feature.document.viewer.scaledialog.PdfDocument

class SearchHitDrawer(private val document: PdfDocument) {
    var keyword: String = ""
    private val path = Path()
    private val paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.color = AppUtils.getApp().resources.getColor(R.color.search_hit_color)
        paint.style = Paint.Style.FILL
    }

    fun draw(canvas: Canvas?, dx: Float, dy: Float, pageNo: Int) {
        // Offsets are truncated to Int before the search. A null result throws, and an empty one
        // draws nothing, so a null canvas fails only when there are hits.
        val quads = document.search(pageNo, keyword, dx.toInt(), dy.toInt())!!
        for (q in quads) {
            // The single Path is rewound and retraced for each quad, with corners in the order
            // upper-left, lower-left, lower-right, upper-right.
            path.rewind()
            // quads are drawn at their own coordinates, without an extra shift
            val offset = 0f
            path.moveTo(q.ul_x + offset, q.ul_y + offset)
            path.lineTo(q.ll_x + offset, q.ll_y + offset)
            path.lineTo(q.lr_x + offset, q.lr_y + offset)
            path.lineTo(q.ur_x + offset, q.ur_y + offset)
            path.close()
            canvas!!.drawPath(path, paint)
        }
    }

}
