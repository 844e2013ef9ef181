// Stands in for the serialization library's extension-registry factory: creates the registry class asked for.
package unnamed;

final class dk4 {
    static <T> T b(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stands in for the serialization library's extension key (containing type and field number).
final class uj4 {
}

// Stands in for the serialization library's generated extension.
final class ik4<C, T> {
}
