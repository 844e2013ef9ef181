package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for Play Billing's buy-intent call with extras (obfuscated name): billing is unavailable here. */
public class bm implements Callable<Bundle> {
    public bm(vk client, int apiVersion, bl sku, String skuType, xk flowParams, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return fl.unavailable();
    }
}
