// Stand-in for barteksc AndroidPdfViewer's scroll.DefaultScrollHandle (library not on this JVM): a label with the
// current page number that PDFView shows at its top right.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {
    public DefaultScrollHandle(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setPadding(16, 8, 16, 8);
    }

    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
