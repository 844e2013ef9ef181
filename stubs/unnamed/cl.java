package unnamed;

import java.util.List;

/** Stand-in for Play Billing's product-details listener (obfuscated name). */
public interface cl {
    void a(yk billingResult, List<bl> skuDetails);
}
