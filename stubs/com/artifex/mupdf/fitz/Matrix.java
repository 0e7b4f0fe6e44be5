// Stand-in for MuPDF's com.artifex.mupdf.fitz.Matrix (native library not on this JVM): a uniform scale.
package com.artifex.mupdf.fitz;

public class Matrix {
    public float a, d;

    public Matrix(float scale) {
        a = d = scale;
    }
}
