/* Stand-in for iText's XMP schema registry (obfuscated g.j.c.h.n; iText is AGPL and not used): the standard XMP
 * namespaces and their prefixes; no aliases are registered. */
package g.j.c.h;

import java.util.HashMap;
import java.util.Map;

public class n {
    private final Map<String, String> prefixByUri = new HashMap<>();
    private final Map<String, String> uriByPrefix = new HashMap<>();
    private final Map<String, g.j.c.j.a> aliases = new HashMap<>();

    public n() {
        String[] namespaces = {
                "http://www.w3.org/XML/1998/namespace", "xml",
                "http://www.w3.org/1999/02/22-rdf-syntax-ns#", "rdf",
                "http://purl.org/dc/elements/1.1/", "dc",
                "adobe:ns:meta/", "x",
                "http://ns.adobe.com/xap/1.0/", "xmp",
                "http://ns.adobe.com/xap/1.0/rights/", "xmpRights",
                "http://ns.adobe.com/xap/1.0/mm/", "xmpMM",
                "http://ns.adobe.com/pdf/1.3/", "pdf",
                "http://ns.adobe.com/photoshop/1.0/", "photoshop",
                "http://ns.adobe.com/tiff/1.0/", "tiff",
                "http://ns.adobe.com/exif/1.0/", "exif"};
        for (int i = 0; i < namespaces.length; i += 2) {
            prefixByUri.put(namespaces[i], namespaces[i + 1] + ":");
            uriByPrefix.put(namespaces[i + 1] + ":", namespaces[i]);
        }
    }

    /** The namespace URI of a prefix (with or without its colon), or null. */
    public String c(String prefix) {
        return uriByPrefix.get(prefix.endsWith(":") ? prefix : prefix + ":");
    }

    /** The prefix, colon included, of a namespace URI, or null. */
    public String b(String namespaceUri) {
        return prefixByUri.get(namespaceUri);
    }

    /** The alias registered under a qualified name, or null. */
    public g.j.c.j.a a(String qname) {
        return aliases.get(qname);
    }
}
