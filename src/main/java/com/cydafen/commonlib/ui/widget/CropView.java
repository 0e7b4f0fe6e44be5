/*
 * Lets the user drag a rectangle across the view and dims everything outside it. Each touch is
 * clamped to the view, and each move or lift replaces cropRect with the rectangle between the down
 * point and the current point. onDraw builds the dimmed frame from fullRect and cropRect. fullRect
 * and defaultRect are only set in onSizeChanged, so they stay empty until the first layout.
 */
package com.cydafen.commonlib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag out a rectangle over the screen: everything outside it is dimmed. fullRect is the whole view,
 * defaultRect a centred area to start from, displayRect the area shown undimmed (the crop, or the
 * whole view while there is none). The listener hears each finished drag.
 */
public class CropView extends View {
    public interface CropListener {
        void onCropChanged(RectF cropRect);
    }

    public RectF cropRect = new RectF();
    public final RectF lastCropRect = new RectF();
    public final RectF fullRect = new RectF();
    public final RectF defaultRect = new RectF();
    public CropListener listener;
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float downX, downY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
    }

    /**
     * Keeps a copy, so later changes to the caller's rect don't move the crop.
     */
    public void setCropRect(RectF rect) { cropRect = new RectF(rect); }

    public RectF getDisplayRect() { return hasCropArea() ? cropRect : fullRect; }

    public void setCropListener(CropListener l) { listener = l; }

    /**
     * RectF.isEmpty is true when width or height is zero or less, so a tap without a drag, or a
     * purely horizontal drag, clears the crop.
     */
    public boolean hasCropArea() { return !cropRect.isEmpty(); }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fullRect.set(0, 0, w, h);
        // For an 800×1600 view this gives (100, 400, 700, 1200): the middle three quarters across
        // and the middle half down.
        defaultRect.set(w / 8f, h / 4f, w * 7 / 8f, h * 3 / 4f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Clamping keeps the crop inside the view: a finger at x = -20 counts as 0.
        float x = Math.max(0, Math.min(e.getX(), getWidth())), y = Math.max(0, Math.min(e.getY(), getHeight()));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastCropRect.set(cropRect);
                // Returning true on down is what lets the view receive the move and up events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Min and max put the corners in order, so a drag from (300, 500) to (100, 200)
                // gives (100, 200, 300, 500).
                setCropRect(new RectF(Math.min(downX, x), Math.min(downY, y), Math.max(downX, x), Math.max(downY, y)));
                invalidate();
                // Only the lift reports, once per drag. The listener gets the field itself, which
                // the next drag replaces rather than changes.
                if (e.getActionMasked() == MotionEvent.ACTION_UP && listener != null) listener.onCropChanged(cropRect);
                return true;
            default:
                // Cancel lands here and keeps the rectangle from the last move.
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasCropArea()) return;
        path.reset();
        // With even-odd filling, the area inside both rectangles is left out, so only the part
        // outside the crop is painted.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(fullRect, Path.Direction.CW);
        path.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(path, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
