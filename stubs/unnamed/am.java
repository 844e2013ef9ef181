package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for Play Billing's subscription-update buy-intent call (obfuscated name): billing is unavailable here. */
public class am implements Callable<Bundle> {
    public am(vk client, xk flowParams, bl sku) {
    }

    @Override
    public Bundle call() {
        return fl.unavailable();
    }
}
