/*
 * Holds a ConfigHeader together with its JSONObject payload in two final fields set once.
 */
package unnamed;

import org.json.JSONObject;

public final class ConfigPayload {

    public final ConfigHeader header;
    public final JSONObject payload;

    public ConfigPayload(
        final ConfigHeader header,
        final JSONObject payload
    ) {
        this.header = header;
        this.payload = payload;
    }
}
