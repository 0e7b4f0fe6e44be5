/*
 * The PDF writer beneath android.graphics.pdf.PdfDocument (Skia's, native), which Robolectric leaves out: there a
 * document has no native side, so its pages draw nowhere and writeTo writes nothing (a picture printed through
 * androidx PrintHelper came out as an empty file). Here each page's content area is drawn into a bitmap at 300 dpi,
 * and writeTo writes the pages with their pictures, each at its content area, as a PDF (Apache PDFBox).
 * robolectric.properties lists it for the start command and the tests.
 */
package com.health666.converter.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /** Pixels per PDF point (1/72 inch). */
    private static final float SCALE = 300f / 72;

    private static final class Page {
        final int width, height;
        final Rect content;
        final Bitmap bitmap;

        Page(int width, int height, Rect content, Bitmap bitmap) {
            this.width = width;
            this.height = height;
            this.content = content;
            this.bitmap = bitmap;
        }
    }

    private static final Map<Long, List<Page>> documents = new HashMap<>();
    private static long nextDocument = 1;

    @Implementation
    protected long nativeCreateDocument() {
        synchronized (documents) {
            documents.put(nextDocument, new ArrayList<>());
            return nextDocument++;
        }
    }

    /** The page's canvas: a raster canvas on the page's bitmap, in points; the PdfCanvas around it owns it. */
    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom)
            throws ReflectiveOperationException {
        Bitmap bitmap = Bitmap.createBitmap(Math.round((right - left) * SCALE), Math.round((bottom - top) * SCALE), Bitmap.Config.ARGB_8888);
        synchronized (documents) {
            documents.get(document).add(new Page(width, height, new Rect(left, top, right, bottom), bitmap));
        }
        Method raster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
        Method scale = Canvas.class.getDeclaredMethod("nScale", long.class, float.class, float.class);
        raster.setAccessible(true);
        scale.setAccessible(true);
        long canvas = (long) raster.invoke(null, bitmap.getNativeInstance());
        scale.invoke(null, canvas, SCALE, SCALE);
        return canvas;
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<Page> pages;
        synchronized (documents) {
            pages = new ArrayList<>(documents.get(document));
        }
        try (PDDocument pdf = new PDDocument()) {
            for (Page p : pages) {
                PDPage page = new PDPage(new PDRectangle(p.width, p.height));
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, Screen.toImage(p.bitmap)),
                            p.content.left, p.height - p.content.bottom, p.content.width(), p.content.height());
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void nativeClose(long document) {
        synchronized (documents) {
            documents.remove(document);
        }
    }
}
