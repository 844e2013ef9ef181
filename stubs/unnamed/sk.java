package unnamed;

/** Stand-in for Play Billing's acknowledge parameters (obfuscated name): the purchase token. */
public class sk {
    public String a;

    public sk(String purchaseToken) {
        a = purchaseToken;
    }
}
