/*
 * A Drawable that paints one Bitmap at the canvas origin with dithering and filtering, sized to
 * the bitmap's own pixel size. Alpha and colour filter are passed to its Paint.
 */
package app.zoom.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SafeBitmapDrawable extends Drawable {
    public Bitmap bitmap;
    public Paint paint;

    public SafeBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing a recycled Bitmap throws on Android, so a recycled bitmap just draws nothing.
        if (bitmap.isRecycled()) {
            return;
        }

        // The image is drawn at (0,0) at its own size; the drawable's bounds are not used to scale
        // it.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getMinimumHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getMinimumWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT, whatever the bitmap's contents are.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
