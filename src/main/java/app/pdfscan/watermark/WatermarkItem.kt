package app.pdfscan.watermark

import android.graphics.Canvas
import android.graphics.PointF
import android.view.View
import com.cydafen.pdfscan.funclist.watermask.datastructs.Size
import com.cydafen.pdfscan.funclist.watermask.datastructs.ViewState

/** One watermark on a SuperCanvas: a box of [size] at [position] (top left), turned [angle] degrees about its centre. */
abstract class WatermarkItem(@JvmField val hostView: View, @JvmField var size: Size) {
    @JvmField var angle = 0f
    @JvmField var state = ViewState.NotSelected
    @JvmField val position = PointF()

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(position.x, position.y)
        canvas.rotate(angle, size.width / 2, size.height / 2)
        drawContent(canvas)
        canvas.restore()
    }

    protected abstract fun drawContent(canvas: Canvas)
}
