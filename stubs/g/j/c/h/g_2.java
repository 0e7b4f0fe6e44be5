/* Stand-in for iText's XMP utilities (obfuscated g.j.c.h.g_2; iText is AGPL and not used): XML name checks. */
package g.j.c.h;

public final class g_2 {
    /** Whether name is an XML name (an empty name passes). */
    public static boolean b(String name) {
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            boolean start = Character.isLetter(ch) || ch == '_' || ch == ':';
            if (!start && (i == 0 || !(Character.isDigit(ch) || ch == '-' || ch == '.' || ch == '\u00b7'))) return false;
        }
        return true;
    }

    /** Whether name is an XML name without a namespace colon. */
    public static boolean c(String name) {
        return name.indexOf(':') < 0 && b(name);
    }
}
