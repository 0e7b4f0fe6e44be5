// Stand-in for MuPDF's com.artifex.mupdf.fitz.Page: bounds and text search of one page, done by Apache PDFBox.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class Page {
    final Document document;
    final int number;

    Page(Document document, int number) {
        this.document = document;
        this.number = number;
    }

    /** The page's size in points (crop box, after the page's rotation), with its origin at the top left. */
    public Rect getBounds() {
        PDPage page = document.page(number);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return new Rect(0, 0, turned ? box.getHeight() : box.getWidth(), turned ? box.getWidth() : box.getHeight());
    }

    /** Used by AndroidDrawDevice. */
    public android.graphics.Bitmap render(float scale) {
        return document.render(number, scale);
    }

    public Quad[][] search(String needle) {
        return document.search(number, needle);
    }

    /** Holds nothing native here, so there is nothing to release. */
    public void destroy() {
    }
}
