package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for Play Billing's buy-intent call (obfuscated name): there is no store here, so billing is unavailable. */
public class fl implements Callable<Bundle> {
    public fl(vk client, bl sku, String skuType) {
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    /** The answer to every purchase attempt here: billing unavailable (3), nothing bought. */
    static Bundle unavailable() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        response.putString("DEBUG_MESSAGE", "Billing is unavailable: there is no store here.");
        return response;
    }
}
