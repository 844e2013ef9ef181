// Stands in for the reactive library's object checks: a non-null value or an exception with the message.
package unnamed;

final class il6 {
    static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

// Stands in for the reactive library's disposable: b() disposes.
interface uk6 {
    void b();
}
