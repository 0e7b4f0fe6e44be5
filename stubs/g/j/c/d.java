/* Stand-in for iText's XMP factory (obfuscated g.j.c.d; iText is AGPL and not used): holds the schema registry. */
package g.j.c;

import g.j.c.h.n;

public final class d {
    public static final n a = new n();
}
