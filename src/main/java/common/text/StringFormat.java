package common.text;

/**
 * String joining helpers for the mapper's messages and the log printers.
 */
public final class StringFormat {

    public static String format(String text, Object value) {
        return text + value;
    }

    /** A builder holding text followed by c, for callers that append more. */
    public static StringBuilder startWith(String text, char c) {
        return new StringBuilder(text).append(c);
    }
}
