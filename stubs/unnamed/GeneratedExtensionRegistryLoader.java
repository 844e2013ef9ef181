// Stands in for the serialization library's generated-extension registry loader: creates the registry class asked for.
package unnamed;

final class GeneratedExtensionRegistryLoader {
    static <T> T load(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stands in for the serialization library's extension key (containing type and field number).
final class ObjectIntPair {
}

// Stands in for the serialization library's generated extension.
final class GeneratedExtension<C, T> {
}
