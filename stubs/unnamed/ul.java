package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's acknowledge call (obfuscated name): marks the store's purchase with that token acknowledged. */
public class ul implements Callable<Void> {
    /** The listener the answer goes to, on the main thread. */
    public final tk d;
    private final vk client;
    private final sk params;

    public ul(vk client, sk params, tk listener) {
        this.client = client;
        this.params = params;
        this.d = listener;
    }

    @Override
    public Void call() throws JSONException {
        int code = 8;
        String message = "Item not owned.";
        for (zk purchase : vk.held) {
            JSONObject json = purchase.c;
            if (params.a.equals(json.optString("token", json.optString("purchaseToken")))) {
                json.put("acknowledged", true);
                code = 0;
                message = "";
            }
        }
        client.handler.post(new BillingResponseRunnable(this, code, message));
        return null;
    }
}
