// Stand-in for MuPDF's com.artifex.mupdf.fitz.android.AndroidDrawDevice: renders a page into an Android Bitmap
// with Apache PDFBox's renderer.
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Page;

public class AndroidDrawDevice {
    public static Bitmap drawPage(Page page, Matrix ctm) {
        return page.render(ctm.a);
    }
}
