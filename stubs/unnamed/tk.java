package unnamed;

/** Stand-in for Play Billing's acknowledge listener (obfuscated name). */
public interface tk {
    void a(yk billingResult);
}
