/* Stand-in for Google ML Kit's on-device text recognition (and the table recognition behind table OCR), which is
 * not served: each picture goes to Debian's tesseract (tesseract-ocr, English and simplified Chinese data), whose
 * word boxes (TSV) come back as lines of text, and, for tables, as rows of cells, split at the table's ruling lines
 * down or, without them, where the words of a line are far apart; the ruling lines are taken out before tesseract
 * reads the picture, as it reads nothing from a ruled grid. */
package ocrengine;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tesseract {
    public static String languages = "eng+chi_sim";

    private Tesseract() {
    }

    /** One recognised word with its box. */
    public static final class Word {
        public final String text;
        public final int left, top, width, height;

        Word(String text, int left, int top, int width, int height) {
            this.text = text;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    /** The lines of the picture, top to bottom, each a list of its words left to right; psm is tesseract's page segmentation mode. */
    public static List<List<Word>> recognizeWords(Bitmap bitmap, String psm) throws Exception {
        File png = File.createTempFile("ocr", ".png");
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            Files.write(png.toPath(), bytes.toByteArray());
            ProcessBuilder builder = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", languages, "--psm", psm, "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads spin for minutes on a busy machine.
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            Map<String, List<Word>> lines = new LinkedHashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    // level page block par line word left top width height conf text
                    String[] f = row.split("\t", -1);
                    if (f.length < 12 || !"5".equals(f[0]) || f[11].trim().isEmpty()) continue;
                    String key = f[2] + "." + f[3] + "." + f[4];
                    List<Word> line = lines.get(key);
                    if (line == null) lines.put(key, line = new ArrayList<>());
                    line.add(new Word(f[11].trim(), Integer.parseInt(f[6]), Integer.parseInt(f[7]), Integer.parseInt(f[8]), Integer.parseInt(f[9])));
                }
            }
            if (process.waitFor() != 0) throw new IllegalStateException("tesseract failed: " + process.exitValue());
            List<List<Word>> found = new ArrayList<>(lines.values());
            found.sort((a, b) -> Integer.compare(a.get(0).top, b.get(0).top));
            // Lines side by side (table cells that tesseract reads as separate blocks) join into one line.
            List<List<Word>> result = new ArrayList<>();
            for (List<Word> line : found) {
                List<Word> previous = result.isEmpty() ? null : result.get(result.size() - 1);
                Word first = line.get(0);
                if (previous != null && first.top + first.height / 2 < previous.get(0).top + previous.get(0).height) {
                    previous.addAll(line);
                    previous.sort((a, b) -> Integer.compare(a.left, b.left));
                } else {
                    result.add(line);
                }
            }
            return result;
        } finally {
            png.delete();
        }
    }

    /** The text of each line, words joined by a space. */
    public static List<String> recognizeLines(Bitmap bitmap) throws Exception {
        List<String> lines = new ArrayList<>();
        for (List<Word> line : recognizeWords(bitmap, "4")) {
            StringBuilder text = new StringBuilder();
            for (Word word : line) {
                if (text.length() > 0) text.append(' ');
                text.append(word.text);
            }
            lines.add(text.toString());
        }
        return lines;
    }

    /**
     * Rows of cells: in a ruled table a word belongs to the column between the ruling lines down the picture where its
     * middle is (columns no row has words in are left out at the edges); without those lines, a line's words belong to
     * one cell until the gap to the next word is wider than twice the text height.
     * The picture is read as one block of text (psm 6): as a column (psm 4) tesseract keeps to the first of three.
     */
    public static List<List<String>> recognizeTable(Bitmap bitmap) throws Exception {
        List<Integer> rules = new ArrayList<>();
        List<List<Word>> lines = recognizeWords(withoutRules(bitmap, rules), "6");
        if (!rules.isEmpty()) return inColumns(lines, rules);
        List<List<String>> rows = new ArrayList<>();
        for (List<Word> line : lines) {
            List<String> cells = new ArrayList<>();
            StringBuilder cell = new StringBuilder();
            Word last = null;
            for (Word word : line) {
                if (last != null && word.left - (last.left + last.width) > 2 * Math.max(last.height, word.height)) {
                    cells.add(cell.toString());
                    cell.setLength(0);
                }
                if (cell.length() > 0) cell.append(' ');
                cell.append(word.text);
                last = word;
            }
            cells.add(cell.toString());
            rows.add(cells);
        }
        return rows;
    }

    /** Each line's words put in the columns between the rules (x, left to right), a column's words joined by a space. */
    private static List<List<String>> inColumns(List<List<Word>> lines, List<Integer> rules) {
        List<List<String>> rows = new ArrayList<>();
        int first = rules.size(), last = 0;
        for (List<Word> line : lines) {
            List<String> cells = new ArrayList<>();
            for (int i = 0; i <= rules.size(); i++) cells.add("");
            for (Word word : line) {
                int column = 0;
                while (column < rules.size() && rules.get(column) < word.left + word.width / 2) column++;
                cells.set(column, cells.get(column).isEmpty() ? word.text : cells.get(column) + " " + word.text);
                first = Math.min(first, column);
                last = Math.max(last, column);
            }
            rows.add(cells);
        }
        for (int i = 0; i < rows.size(); i++) rows.set(i, new ArrayList<>(rows.get(i).subList(first, Math.max(first, last + 1))));
        return rows;
    }

    /**
     * A copy with the ruling lines whitened: dark runs across at least a quarter of the width, and dark runs down at
     * least as long as the lowest band between two of those (a cell's height, taller than the text in it); the x of each
     * line down (the first of its pixel columns) is added to rules.
     */
    private static Bitmap withoutRules(Bitmap bitmap, List<Integer> rules) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        boolean[] dark = new boolean[w * h];
        for (int i = 0; i < px.length; i++) dark[i] = Color.red(px[i]) + Color.green(px[i]) + Color.blue(px[i]) < 3 * 128;
        int band = h, last = -1;
        for (int y = 0; y < h; y++) {
            if (!whitenRuns(dark, px, w, h, true, y, w / 4)) continue;
            if (last >= 0 && y - last > 1) band = Math.min(band, y - last);
            last = y;
        }
        for (int x = 0, previous = -2; x < w; x++) {
            if (!whitenRuns(dark, px, w, h, false, x, band)) continue;
            if (previous != x - 1) rules.add(x);
            previous = x;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Whitens the dark runs of at least min pixels along one row (across) or column; true if there was one. */
    private static boolean whitenRuns(boolean[] dark, int[] px, int w, int h, boolean across, int line, int min) {
        int length = across ? w : h;
        boolean found = false;
        for (int i = 0, start = 0; i <= length; i++) {
            if (i < length && dark[across ? line * w + i : i * w + line]) continue;
            if (i - start >= min) {
                found = true;
                for (int j = start; j < i; j++) px[across ? line * w + j : j * w + line] = Color.WHITE;
            }
            start = i + 1;
        }
        return found;
    }
}
