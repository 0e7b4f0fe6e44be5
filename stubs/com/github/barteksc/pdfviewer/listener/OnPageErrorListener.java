// Stand-in for barteksc AndroidPdfViewer's listener.OnPageErrorListener (library not on this JVM).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
