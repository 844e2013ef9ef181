// Stands in for a library's unmodifiable iterator: remove() is refused.
package unnamed;

import java.util.Iterator;

abstract class ReadOnlyIterator implements Iterator<Object> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
