/*
 * Maps ObjectIntPair keys to GeneratedExtension values and offers two shared instances that are
 * set on first request. getEmptyRegistry hands out the static empty instance, while
 * getGeneratedRegistry asks GeneratedExtensionRegistryLoader and keeps a non-null result for later
 * calls.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static volatile ExtensionRegistryLite emptyRegistry;
    public static volatile ExtensionRegistryLite generatedRegistry;
    public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE;
    public final Map<ObjectIntPair, GeneratedExtension<?, ?>> extensionsByNumber;

    static {
        EMPTY_REGISTRY_LITE = new ExtensionRegistryLite(true);
    }

    public ExtensionRegistryLite() {
        this.extensionsByNumber = new HashMap<>();
    }

    /**
     * The flag is never read; each instance made this way holds an immutable empty map.
     */
    public ExtensionRegistryLite(boolean empty) {
        this.extensionsByNumber = Collections.emptyMap();
    }

    public static ExtensionRegistryLite getEmptyRegistry() {
        ExtensionRegistryLite registry = emptyRegistry;
        if (registry == null) {
            synchronized (ExtensionRegistryLite.class) {
                // Read again under the lock, so threads that both saw null store the same
                // instance.
                registry = emptyRegistry;
                if (registry == null) {
                    registry = EMPTY_REGISTRY_LITE;
                    emptyRegistry = registry;
                }
            }
        }
        return registry;
    }

    public static ExtensionRegistryLite getGeneratedRegistry() {
        ExtensionRegistryLite registry = generatedRegistry;
        if (registry != null) {
            return registry;
        }
        synchronized (ExtensionRegistryLite.class) {
            // Rechecked under the lock, so the loader is not called again once another thread has
            // stored a result.
            ExtensionRegistryLite current = generatedRegistry;
            if (current != null) {
                return current;
            }
            ExtensionRegistryLite created = GeneratedExtensionRegistryLoader.load(ExtensionRegistryLite.class);
            generatedRegistry = created;
            return created;
        }
    }
}
