package com.cydafen.commonlib.ui.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose picture is placed by displayMatrix: it pans, and knows how to come back in place. */
public class ImageViewTouchBase extends AppCompatImageView {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Matrix displayMatrix = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void panBy(double dx, double dy) {
        displayMatrix.postTranslate((float) dx, (float) dy);
        setImageMatrix(displayMatrix);
    }

    /**
     * The move (left, top) that brings the picture drawn through matrix back in place: centred where
     * it is smaller than the view, edge to edge where it is larger.
     */
    public RectF getCenter(Matrix matrix, boolean horizontal, boolean vertical) {
        RectF move = new RectF();
        Drawable drawable = getDrawable();
        if (drawable == null) return move;
        RectF r = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(r);
        if (horizontal) move.left = offset(r.left, r.right, getWidth());
        if (vertical) move.top = offset(r.top, r.bottom, getHeight());
        return move;
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }
}
