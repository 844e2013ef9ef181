package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's purchase (obfuscated name), read from its JSON. */
public class zk {
    public final JSONObject c;

    public zk(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** Purchase state: 2 (pending) for JSON state 4, else 1 (purchased). */
    public int a() {
        return c.optInt("purchaseState") == 4 ? 2 : 1;
    }

    /** A purchases query's answer. */
    public static class a {
        public final List<zk> a;

        public a(yk billingResult, List<zk> purchases) {
            a = purchases;
        }
    }
}
