/*
 * Cuts an image file into several bitmaps. splitGrid makes equal grid cells, and splitStrips makes
 * strips with A4 proportions along the image's longer side. Both decode through ExifHelper and
 * return an empty list when decoding yields null.
 */
package app.valrotor

import android.graphics.Bitmap
import app.log.AppLog
import app.util2.ExifHelper
import com.cydafen.pdfscan.common.PaperModel

object BitmapSplitter {

  /**
   * 拆分图片，按 row 行、col 列等分
   */
  @JvmStatic
  fun splitGrid(picPath: String, row: Int, col: Int): List<Bitmap> {
    val bitmapList = mutableListOf<Bitmap>()
    val raw = ExifHelper.reader.readBitmap(picPath) ?: return bitmapList
    val bitmap = raw

    val width = bitmap.width
    val height = bitmap.height

    AppLog.logger.log(
      "TAG", "bitmap Width = $width" + " , height = $height"
    )

    // Integer division drops any leftover pixels on the right and bottom edges; for example, a
    // width of 1000 with col 3 gives 333-pixel cells and loses 1 column. A row or col of 0 causes
    // a division by zero.
    val pieceWidth = width / col
    val pieceHeight = height / row

    for (i in 0 until row) {
      for (j in 0 until col) {
        val b = Bitmap.createBitmap(
          bitmap, j * pieceWidth, i * pieceHeight, pieceWidth, pieceHeight
        )
        bitmapList.add(b)
      }
    }

    return bitmapList
  }

  /**
   * 拆分图片，按纸张比例沿长边切成多段
   */
  @JvmStatic
  fun splitStrips(picPath: String): List<Bitmap> {
    val newImages = mutableListOf<Bitmap>()

    val raw = ExifHelper.reader.readBitmap(picPath) ?: return newImages
    val w = raw.width
    val h = raw.height
    if (h > w) {
      // Each strip's height is the width scaled by A4's height-to-width ratio, so every full strip
      // has A4 proportions.
      val height = (PaperModel.D300.A4.height * 1.0f / PaperModel.D300.A4.width * w).toInt()
      // Ceiling division: with h 3000 and a strip height of 1400, ch is 3, and the strips are
      // 1400, 1400 and 200 pixels.
      val ch = if (h % height == 0) h / height else (h / height + 1)
      for (i in 0 until ch) {
        val h1 = height * i
        try {
          // The last strip takes whatever height is left, so the strips together cover the whole
          // image.
          val b = Bitmap.createBitmap(raw, 0, h1, w, if (i == ch - 1) (h - h1) else height)
          newImages.add(b)
        } catch (e: Exception) {
          e.printStackTrace();
          // On the first failure the loop stops and the strips made so far are kept.
          break
        }
      }
    } else {
      // Images that are wider than tall, or square, are cut into vertical strips of the same A4
      // shape, with the width derived from the height.
      val width = (PaperModel.D300.A4.width * 1.0f / PaperModel.D300.A4.height * h).toInt()
      val cw = if (w % width == 0) w / width else (w / width + 1)
      for (i in 0 until cw) {
        val w1 = width * i
        try {
          val b = Bitmap.createBitmap(raw, w1, 0, if (i == cw - 1) (w - w1) else width, h)
          newImages.add(b)
        } catch (e: Exception) {
          e.printStackTrace();
          break
        }
      }
    }

    return newImages
  }

}
