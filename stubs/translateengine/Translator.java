/* Stand-in for the translation engine behind the app's translate screens (ML Kit on-device translation; no served
 * package translates these languages): it hands the text back untranslated. */
package translateengine;

public final class Translator {
    private Translator() {
    }

    public static String translate(String text, String sourceLanguage, String targetLanguage) {
        return text;
    }
}
