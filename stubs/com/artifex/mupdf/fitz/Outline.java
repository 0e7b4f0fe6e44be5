// Stand-in for MuPDF's com.artifex.mupdf.fitz.Outline (native library not on this JVM): one bookmark and its children.
package com.artifex.mupdf.fitz;

public class Outline {
    public String title;
    public int page;
    public Outline[] down;

    public Outline(String title, int page, Outline[] down) {
        this.title = title;
        this.page = page;
        this.down = down;
    }
}
