/* Stand-in for iText's XMP path segment (obfuscated g.j.c.h.p.b; iText is AGPL and not used): one step's name,
 * kind, alias flag and alias form. */
package g.j.c.h.p;

public class b {
    public String a;
    public int b;
    public boolean c;
    public int d;

    public b(String name, int kind) {
        a = name;
        b = kind;
    }
}
