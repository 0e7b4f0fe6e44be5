/*
 * Renders an invitation poster image and a small header strip for it. createAppIcon draws the
 * round launcher icon and the app name onto a 500×60 bitmap. createPoster scales the invite_poster
 * drawable onto a 1080×1920 canvas, overlays the QR code and, when given, a second bitmap in a
 * 500×60 slot, then writes the result as a JPEG and returns its path. That slot matches
 * createAppIcon's output size, so its bitmap is drawn at 1:1 scale.
 */
@file:JvmName("InvitePoster")

package invite.poster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import app.util2.AppUtil
import app.util2.ExifHelper
import com.health666.converter.R
import com.cydafen.commonlib.DirsDefine

fun createAppIcon(context: Context): Bitmap {

    val maxWidth = 500

    var bitmap: Bitmap = Bitmap.createBitmap(maxWidth, 60, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val paint = Paint()
    paint.isAntiAlias = true
    paint.isFilterBitmap = true

    val logoBitmap = BitmapFactory.decodeResource(context.resources,
            R.mipmap.ic_launcher_round)

    // The logo fills the left 60×60 square, the full height of the strip.
    val destLogoBitmap = RectF(0.0f, 0.0f, 60.0f, 60.0f)
    canvas.drawBitmap(logoBitmap, null, destLogoBitmap, paint)

    paint.color = Color.BLACK
    paint.textSize = 40.0f
    val txt = context.getText(R.string.app_name)
    // Text starts at x=80, leaving a 20px gap after the logo; y=45 is the text baseline, not its
    // top.
    canvas.drawText(txt as String, 80.0f, 45.0f, paint)

    return bitmap
}

fun createPoster(qrCodeBitmap: Bitmap, bitmap: Bitmap?): String {

    val drawable = ResourcesCompat.getDrawable(AppUtil.context.resources,
            R.drawable.invite_poster, null)
    val posterBitmap = (drawable as BitmapDrawable).bitmap

    //创建可以绘制的空白位图
    val resultBitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(resultBitmap)

    val paint = Paint()
    paint.isAntiAlias = true
    paint.isFilterBitmap = true
    val destPoster = RectF(0.0f, 0.0f, 1080.0f, 1920.0f)
    canvas.drawBitmap(posterBitmap, null, destPoster, paint)


    // The QR square is 202.5px on each side, spanning x 96–298.5 and y 1561–1763.5, whatever the
    // size of the source bitmap.
    val destQrBitmap = RectF(96.0f, 1561.0f, 96.0f + 202.5f, 1561.0f + 202.5f)
    canvas.drawBitmap(qrCodeBitmap, null, destQrBitmap, paint)

    if (bitmap != null) {
        val destUserInfoRect = RectF(380.0f, 40.0f, 380.0f + 500.0f, 40.0f + 60.0f)
        canvas.drawBitmap(bitmap, null, destUserInfoRect, paint)
    }


    //保存图片
    val outFile = DirsDefine.cacheTempDirPath + "/" + System.currentTimeMillis() + ".jpg"
    // The file name is the current time in milliseconds, so two calls in the same millisecond
    // write to the same path.
    ExifHelper.saveImage(resultBitmap, outFile, Bitmap.CompressFormat.JPEG)
    return outFile
}
