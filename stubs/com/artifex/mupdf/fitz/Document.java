// Stand-in for MuPDF's com.artifex.mupdf.fitz.Document (an Android AAR with native code, not on this JVM):
// the members the app calls, done by Apache PDFBox.
package com.artifex.mupdf.fitz;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

public class Document {
    protected final File file;
    protected PDDocument pdf;
    protected String password = "";
    private final boolean needsPassword;
    private PDFRenderer renderer;

    Document(String filename) {
        file = new File(filename);
        try {
            pdf = Loader.loadPDF(file, "");
        } catch (InvalidPasswordException e) {
            pdf = null;
        } catch (IOException e) {
            throw new RuntimeException("cannot open document " + filename, e);
        }
        needsPassword = pdf == null;
    }

    public static Document openDocument(String filename) {
        // Every file is opened as a PDF through PDFBox, whatever its type, whereas MuPDF also
        // opens formats such as XPS, EPUB, CBZ and images. Opening fails with a RuntimeException
        // when PDFBox cannot read the file.
        return new PDFDocument(filename);
    }

    public boolean needsPassword() {
        return needsPassword;
    }

    public synchronized boolean authenticatePassword(String password) {
        if (!needsPassword) return true;
        try {
            PDDocument opened = Loader.loadPDF(file, password);
            if (pdf != null) pdf.close();
            pdf = opened;
            renderer = null;
            this.password = password;
            return true;
        } catch (InvalidPasswordException e) {
            return false;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    protected PDDocument pdf() {
        if (pdf == null) throw new IllegalStateException("document is locked by a password");
        return pdf;
    }

    public synchronized int countPages() {
        return pdf().getNumberOfPages();
    }

    public Page loadPage(int number) {
        if (number < 0 || number >= countPages()) throw new IllegalArgumentException("invalid page number " + number);
        return new Page(this, number);
    }

    public synchronized Outline[] loadOutline() {
        PDOutlineNode root = pdf().getDocumentCatalog().getDocumentOutline();
        return root == null ? null : outline(root);
    }

    private Outline[] outline(PDOutlineNode node) {
        List<Outline> items = new ArrayList<>();
        for (PDOutlineItem item : node.children()) {
            int page = -1;
            try {
                PDPage target = item.findDestinationPage(pdf);
                if (target != null) page = pdf.getPages().indexOf(target);
            } catch (IOException ignored) {
            }
            items.add(new Outline(item.getTitle(), page, item.hasChildren() ? outline(item) : null));
        }
        return items.toArray(new Outline[0]);
    }

    public synchronized void destroy() {
        try {
            if (pdf != null) pdf.close();
        } catch (IOException ignored) {
        }
        pdf = null;
        renderer = null;
    }

    synchronized PDPage page(int number) {
        return pdf().getPage(number);
    }

    synchronized Bitmap render(int number, float scale) {
        try {
            if (renderer == null) renderer = new PDFRenderer(pdf());
            BufferedImage image = renderer.renderImage(number, scale);
            int w = image.getWidth(), h = image.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
            return bitmap;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Case-insensitive search of one page; each hit gives one quad per line it covers, in page points. */
    synchronized Quad[][] search(int number, String needle) {
        StringBuilder text = new StringBuilder();
        List<TextPosition> chars = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void writeString(String s, List<TextPosition> positions) {
                for (TextPosition p : positions) {
                    for (char c : p.getUnicode().toCharArray()) {
                        text.append(c);
                        chars.add(p);
                    }
                }
            }

            @Override
            protected void writeWordSeparator() {
                text.append(' ');
                chars.add(null);
            }

            @Override
            protected void writeLineSeparator() {
                text.append('\n');
                chars.add(null);
            }
        };
        stripper.setSortByPosition(true);
        stripper.setStartPage(number + 1);
        stripper.setEndPage(number + 1);
        try {
            stripper.getText(pdf());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        String hay = text.toString().replace('\n', ' ').toLowerCase(Locale.ROOT);
        String key = needle.toLowerCase(Locale.ROOT);
        List<Quad[]> hits = new ArrayList<>();
        for (int i = key.isEmpty() ? -1 : hay.indexOf(key); i >= 0; i = hay.indexOf(key, i + key.length())) {
            List<Quad> quads = new ArrayList<>();
            TextPosition first = null, last = null;
            for (int k = i; k <= i + key.length(); k++) {
                boolean end = k == i + key.length() || text.charAt(k) == '\n';
                if (end && first != null) {
                    float top = first.getYDirAdj() - first.getHeightDir(), bottom = first.getYDirAdj();
                    float x0 = first.getXDirAdj(), x1 = last.getXDirAdj() + last.getWidthDirAdj();
                    quads.add(new Quad(x0, top, x1, top, x0, bottom, x1, bottom));
                    first = null;
                } else if (!end && chars.get(k) != null) {
                    if (first == null) first = chars.get(k);
                    last = chars.get(k);
                }
            }
            if (!quads.isEmpty()) hits.add(quads.toArray(new Quad[0]));
        }
        return hits.toArray(new Quad[0][]);
    }
}
