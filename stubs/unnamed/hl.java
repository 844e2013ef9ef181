/*
 * Answers product-details queries from the bundled billing_catalogue.json resource rather than
 * asking Google Play as the real billing library does, then posts the matches to the listener on
 * the main thread.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for Play Billing's product-details query (obfuscated name): answers from billing_catalogue.json. */
public class hl implements Callable<Void> {
    private final vk client;
    private final String skuType;
    private final List<ol> products;
    private final cl listener;

    public hl(vk client, String skuType, List<ol> products, String unused, cl listener) {
        this.client = client;
        this.skuType = skuType;
        this.products = products;
        this.listener = listener;
    }

    /** The details of each requested product of the type that the catalogue holds, on the main thread. */
    @Override
    public Void call() throws Exception {
        JSONArray catalogue;
        try (InputStream in = hl.class.getResourceAsStream("billing_catalogue.json");
             Scanner scanner = new Scanner(in, "UTF-8")) {
            catalogue = new JSONArray(scanner.useDelimiter("\\A").next());
        }
        List<bl> details = new ArrayList<>();
        for (ol product : products) {
            for (int k = 0; k < catalogue.length(); k++) {
                JSONObject entry = catalogue.getJSONObject(k);
                if (entry.getString("productId").equals(product.a) && entry.getString("type").equals(skuType))
                    details.add(new bl(entry.toString()));
            }
        }
        client.handler.post(() -> listener.a(nl.l, details));
        return null;
    }
}
