// Stand-in for barteksc AndroidPdfViewer's listener.OnLoadCompleteListener (library not on this JVM).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
