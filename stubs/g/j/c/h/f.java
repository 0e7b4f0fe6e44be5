/* Stand-in for iText's XMP parse state (obfuscated g.j.c.h.f; iText is AGPL and not used): a cursor over a string. */
package g.j.c.h;

import com.itextpdf.xmp.XMPException;

public class f {
    private final String str;
    /** The cursor position. */
    public int b;

    public f(String str) {
        this.str = str;
    }

    /** Whether characters are left. */
    public boolean b() {
        return b < str.length();
    }

    /** The character at index, or 0 past the end. */
    public char a(int index) {
        return index < str.length() ? str.charAt(index) : 0;
    }

    /** The character at the cursor. */
    public char a() {
        return a(b);
    }

    /** Moves the cursor on by one. */
    public void c() {
        b++;
    }

    /** Reads the digits at the cursor as a number capped at maxValue; no digit throws errorMsg (code 5). */
    public int a(String errorMsg, int maxValue) throws XMPException {
        long value = 0;
        int start = b;
        for (char ch = a(); ch >= '0' && ch <= '9'; ch = a()) {
            value = Math.min(value * 10 + (ch - '0'), Integer.MAX_VALUE);
            b++;
        }
        if (b == start) throw new XMPException(errorMsg, 5);
        return (int) Math.min(value, maxValue);
    }
}
