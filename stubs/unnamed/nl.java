/*
 * Holds fixed results, each built once at class load from a numeric code and a message, then
 * shared by every caller.
 */
package unnamed;

/** Stand-in for Play Billing's shared results (obfuscated name), under the names the code uses. */
public final class nl {
    public static final yk l = result(0, "");
    public static final yk b = result(-2, "Client does not support acknowledging purchases.");
    public static final yk h = result(-2, "Client does not support extra params.");
    public static final yk i = result(-2, "Client does not support offer id tokens.");
    public static final yk o = result(-2, "Client does not support subscriptions.");
    public static final yk p = result(-2, "Client does not support subscription updates.");
    public static final yk q = result(-2, "Client does not support multi-item purchases.");
    public static final yk m = result(-1, "Service connection is disconnected.");
    public static final yk n = result(-3, "Timeout communicating with service.");
    public static final yk g = result(5, "Invalid SKU type.");
    public static final yk j = result(5, "Invalid purchase token.");
    public static final yk k = result(6, "An internal error occurred.");

    private static yk result(int code, String message) {
        yk.a builder = yk.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
