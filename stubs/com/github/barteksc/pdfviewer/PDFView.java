// Stand-in for PDFView of a fork of barteksc's AndroidPdfViewer (over Pdfium, native, not on this JVM): the members
// the app calls. It opens the file through the MuPDF stand-in (Apache PDFBox), shows the pages as a vertical stack
// fitted to its width, renders each page when it is drawn, and fires the load, page-change, scroll, page-error and
// draw listeners. Fit policy and annotation settings are taken and not needed: pages always fit the width and
// PDFBox always renders annotations.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SizeF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private final ScrollView scroll;
    private final Column column;
    private Configurator config;
    private Document document;
    private int currentPage;
    private int jumpTarget = -1;
    private float zoom = 1f;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new Column(context);
        scroll = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                onScrolled();
            }
        };
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public boolean isLoadFileSuc() {
        return document != null;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public float getCurrentYOffset() {
        return -scroll.getScrollY();
    }

    /** The size the page is shown at before any zoom. */
    public SizeF getPageSize(int index) {
        Rect b = document.loadPage(index).getBounds();
        return new SizeF(getWidth(), getWidth() * (b.y1 - b.y0) / (b.x1 - b.x0));
    }

    public void jumpTo(int page) {
        if (document == null) return;
        currentPage = Math.max(0, Math.min(page, column.getChildCount() - 1));
        jumpTarget = currentPage;
        column.requestLayout();
        pageChanged();
        redraw();
    }

    /**
     * The duration is unused, so the change is not animated. The new zoom only re-measures each
     * page at zoom times the view width on the next layout.
     */
    public void zoomWithAnimation(float zoom, int duration) {
        this.zoom = zoom;
        column.requestLayout();
    }

    public void redraw() {
        for (int i = 0; i < column.getChildCount(); i++) column.getChildAt(i).invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        column.removeAllViews();
        if (config != null && config.scrollHandle != null) removeView(config.scrollHandle);
        if (document != null) document.destroy();
        document = null;
        currentPage = 0;
        zoom = 1f;
    }

    private void load(Configurator c) {
        recycle();
        config = c;
        // The file is opened and its pages are laid out in a later message on the main thread,
        // where the library decodes in a background task. The check against config drops the work
        // if another load or recycle has replaced this configurator meanwhile.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config != c) return;
            try {
                Document doc = Document.openDocument(c.file.getPath());
                if (doc.needsPassword() && !doc.authenticatePassword(c.password)) {
                    doc.destroy();
                    throw new IOException("Password required or incorrect password.");
                }
                document = doc;
                int count = doc.countPages();
                int gap = Math.round(c.spacing * getResources().getDisplayMetrics().density);
                for (int i = 0; i < count; i++) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lp.topMargin = i == 0 ? 0 : gap;
                    column.addView(new PageView(getContext(), i, doc.loadPage(i).getBounds()), lp);
                }
                if (c.scrollHandle != null) {
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.addRule(ALIGN_PARENT_RIGHT);
                    addView(c.scrollHandle, lp);
                }
                if (c.onLoad != null) c.onLoad.loadComplete(count);
                jumpTo(c.defaultPage);
            } catch (Exception e) {
                // An open failure or a wrong password is only logged and the view stays empty with
                // isLoadFileSuc false. The library reports such failures to an error listener, and
                // this Configurator has no way to set one.
                Log.e("PDFView", "load pdf error", e);
            }
        });
    }

    private void onScrolled() {
        if (document == null) return;
        int y = scroll.getScrollY(), page = 0;
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i).getTop() <= y + scroll.getHeight() / 2) page = i;
        }
        int range = column.getHeight() - scroll.getHeight();
        if (config.onPageScroll != null) config.onPageScroll.onPageScrolled(page, range > 0 ? (float) y / range : 0f);
        if (page != currentPage) {
            currentPage = page;
            pageChanged();
        }
    }

    /** Tells the listener and the handle; pages more than two away from the current one drop their bitmaps. */
    private void pageChanged() {
        for (int i = 0; i < column.getChildCount(); i++) {
            if (Math.abs(i - currentPage) > 2) ((PageView) column.getChildAt(i)).bitmap = null;
        }
        if (config.scrollHandle != null) config.scrollHandle.setPageNum(currentPage + 1);
        if (config.onPageChange != null) config.onPageChange.onPageChanged(currentPage, column.getChildCount());
    }

    private class Column extends LinearLayout {
        Column(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (jumpTarget >= 0 && jumpTarget < getChildCount()) scroll.scrollTo(0, getChildAt(jumpTarget).getTop());
            jumpTarget = -1;
        }
    }

    private class PageView extends View {
        final int index;
        final float pageWidth, pageHeight;
        Bitmap bitmap;
        int renderedWidth;

        PageView(Context context, int index, Rect bounds) {
            super(context);
            this.index = index;
            pageWidth = bounds.x1 - bounds.x0;
            pageHeight = bounds.y1 - bounds.y0;
            setOnClickListener(v -> PDFView.this.performClick());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = Math.round(MeasureSpec.getSize(widthMeasureSpec) * zoom);
            setMeasuredDimension(w, Math.round(w * pageHeight / pageWidth));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (document == null || getWidth() == 0) return;
            try {
                if (bitmap == null || renderedWidth != getWidth()) {
                    bitmap = AndroidDrawDevice.drawPage(document.loadPage(index), new Matrix(getWidth() / pageWidth));
                    renderedWidth = getWidth();
                }
                canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
            } catch (RuntimeException e) {
                if (config.onPageError != null) config.onPageError.onPageError(index, e);
                return;
            }
            if (config.onDraw != null) config.onDraw.onLayerDrawn(canvas, getWidth(), getHeight(), index);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private String password;
        private int spacing;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnPageScrollListener onPageScroll;
        private OnPageErrorListener onPageError;
        private OnDrawListener onDraw;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            onPageScroll = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDraw = listener;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator fitEachPage(boolean fitEachPage) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
