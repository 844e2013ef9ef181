package unnamed;

/** Stand-in for the ads SDK's string decoder: no key exists here, so the text comes back as given. */
public final class TextDecoder {
    public static String decode(String text) {
        return text;
    }
}
