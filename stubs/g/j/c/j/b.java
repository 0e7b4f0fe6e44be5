/* Stand-in for iText's XMP alias options (iText is AGPL and not used): the alias form bits. */
package g.j.c.j;

public class b {
    public int a_4;

    /** Whether every bit of mask is set. */
    public boolean c(int mask) {
        return (a_4 & mask) == mask;
    }
}
