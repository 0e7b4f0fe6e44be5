/* Stand-in for iText's XMP alias info (obfuscated g.j.c.j.a; iText is AGPL and not used): the property an alias
 * stands for and its array form. */
package g.j.c.j;

public interface a {
    String getNamespace();

    /** The property name. */
    String b();

    /** The alias form. */
    b c();
}
