package unnamed;

/** Stand-in for Play Billing's product entry of a details query (obfuscated name). */
public class ol {
    public final String a;

    public ol(String productId, String offer) {
        a = productId;
    }
}
