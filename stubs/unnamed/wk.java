package unnamed;

/** Stand-in for Play Billing's connection listener (obfuscated name). */
public interface wk {
    void a(yk billingResult);
}
