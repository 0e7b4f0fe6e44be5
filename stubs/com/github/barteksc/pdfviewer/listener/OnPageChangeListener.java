// Stand-in for barteksc AndroidPdfViewer's listener.OnPageChangeListener (library not on this JVM).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
