// Stand-in for the ads SDK's modules: network, session, cache and base modules.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public class NetworkModule {
    final CacheConfig cacheConfig = new CacheConfig();
    final RequestClock requestClock = new RequestClock();
    final String deviceId = UUID.randomUUID().toString();

    RequestTimer requestTimer() {
        return new RequestTimer(requestClock);
    }
}

class SessionModule {
}

class CacheModule {
}

/** App-wide values the parent component reads as base, baseModule, settingsModule, surfaceModule and platformModule. */
class BaseModule {
    final NetworkConfig networkConfig = new NetworkConfig();
    final WindowInfo windowInfo = new WindowInfo();
    final UserSettings userSettings = new UserSettings();
    final SurfaceConfig surfaceConfig = new SurfaceConfig();
    final PlatformInfo platformInfo = new PlatformInfo();
    final Set<ListenerEntry<?>> sourceEntries = Collections.emptySet();
    final Set<ListenerEntry<?>> shareListeners = sourceEntries;
    final Set<ListenerEntry<?>> deviceListeners = sourceEntries;
}
