/* Stand-in for iText's XMP path (obfuscated g.j.c.h.p.a; iText is AGPL and not used): the steps of a parsed path. */
package g.j.c.h.p;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final List<b> a = new ArrayList<>();
}
