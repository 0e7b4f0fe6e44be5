// Stand-in for barteksc AndroidPdfViewer's util.FitPolicy (library not on this JVM).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
