// Stand-in for barteksc AndroidPdfViewer's listener.OnPageScrollListener (library not on this JVM).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
