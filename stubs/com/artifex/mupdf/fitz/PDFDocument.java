// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFDocument: save with a MuPDF write-options string
// (compress, compress-images, compress-fonts, encrypt, user-password, owner-password), done by Apache PDFBox.
package com.artifex.mupdf.fitz;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDocument;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObjectKey;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

public class PDFDocument extends Document {
    PDFDocument(String filename) {
        super(filename);
    }

    public synchronized void save(String filename, String options) {
        Map<String, String> opts = new HashMap<>();
        // Only compress, compress-images, compress-fonts, encrypt, user-password and
        // owner-password are ever read from the map. Other MuPDF write options, such as garbage,
        // clean, incremental or decompress, are parsed and then ignored here.
        for (String item : options.split(",")) {
            int eq = item.indexOf('=');
            opts.put(eq < 0 ? item : item.substring(0, eq), eq < 0 ? "yes" : item.substring(eq + 1));
        }
        PDDocument doc = pdf();
        try {
            boolean all = "yes".equals(opts.get("compress"));
            boolean images = all || "yes".equals(opts.get("compress-images"));
            boolean fonts = all || "yes".equals(opts.get("compress-fonts"));
            if (images || fonts) compressStreams(doc.getDocument(), all, images, fonts);
            String encrypt = opts.containsKey("encrypt") ? opts.get("encrypt") : "keep";
            String user = opts.containsKey("user-password") ? opts.get("user-password") : "";
            String owner = opts.containsKey("owner-password") ? opts.get("owner-password") : "";
            if (encrypt.equals("no") || encrypt.equals("none")) {
                doc.setAllSecurityToBeRemoved(true);
            } else if (!encrypt.equals("keep")) {
                protect(doc, owner, user, encrypt.equals("yes") || encrypt.equals("rc4-40") ? 40 : encrypt.equals("aes-256") ? 256 : 128, encrypt.startsWith("aes"));
            } else if (doc.isEncrypted()) {
                protect(doc, password, password, 128, true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out, all ? CompressParameters.DEFAULT_COMPRESSION : CompressParameters.NO_COMPRESSION);
            doc.setAllSecurityToBeRemoved(false);
            Files.write(Paths.get(filename), out.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException("cannot save " + filename, e);
        }
    }

    private static void protect(PDDocument doc, String owner, String user, int keyLength, boolean aes) throws IOException {
        StandardProtectionPolicy policy = new StandardProtectionPolicy(owner, user, new AccessPermission());
        policy.setEncryptionKeyLength(keyLength);
        policy.setPreferAES(aes);
        doc.protect(policy);
    }

    /** Deflates the streams that carry no filter yet: all of them, or only images or font files. */
    private static void compressStreams(COSDocument cos, boolean all, boolean images, boolean fonts) throws IOException {
        for (COSObjectKey key : new ArrayList<>(cos.getXrefTable().keySet())) {
            COSBase base = cos.getObjectFromPool(key).getObject();
            if (!(base instanceof COSStream) || ((COSStream) base).containsKey(COSName.FILTER)) continue;
            COSStream stream = (COSStream) base;
            boolean image = COSName.IMAGE.equals(stream.getCOSName(COSName.SUBTYPE));
            boolean font = stream.containsKey(COSName.LENGTH1) || stream.containsKey(COSName.LENGTH2);
            if (!all && !(image && images) && !(font && fonts)) continue;
            byte[] data;
            try (InputStream in = stream.createRawInputStream()) {
                data = in.readAllBytes();
            }
            try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE)) {
                out.write(data);
            }
        }
    }
}
