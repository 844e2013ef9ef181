package unnamed;

import java.util.List;

/** Stand-in for Play Billing's purchases-updated listener (obfuscated name). */
public interface al {
    void a(yk billingResult, List<zk> purchases);
}
