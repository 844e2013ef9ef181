package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's product details (obfuscated name), read from their JSON. */
public class bl {
    public final String a;
    public final JSONObject b;

    public bl(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    /** Product id. */
    public String a() {
        return b.optString("productId");
    }

    /** Product type, e.g. "subs". */
    public String b() {
        return b.optString("type");
    }

    /** Package name: empty when the details name none. */
    public String c() {
        return b.optString("packageName");
    }

    /** Details token: empty when the details name none. */
    public String d() {
        return b.optString("skuDetailsToken");
    }
}
