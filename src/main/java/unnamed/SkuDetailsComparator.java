/*
 * Sorts bl items by the index of each one's a() value in billingManager.skuIds. A value not in the
 * list gets -1 and sorts first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders the store's plans as BillingManager.skuIds lists them.
 */
public final class SkuDetailsComparator implements Comparator<bl> {
    public final BillingManager billingManager;

    public SkuDetailsComparator(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public int compare(bl first, bl second) {
        return Integer.compare(billingManager.skuIds.indexOf(first.a()), billingManager.skuIds.indexOf(second.a()));
    }
}
