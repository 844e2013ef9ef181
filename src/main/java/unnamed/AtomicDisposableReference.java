/*
 * Holds a value that is run as a Runnable once, on the first dispose. Null in the reference marks
 * it as disposed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposableReference<T> extends AtomicReference<T> implements Disposable {
    public static final long serialVersionUID = 6537757548749041217L;

    public AtomicDisposableReference(T value) {
        // Null is refused because a null reference already means "disposed".
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        T andSet;
        // The plain get() skips the atomic swap once the reference is disposed. getAndSet(null)
        // lets only one of several racing dispose calls receive the value, so it runs at most
        // once.
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        ((Runnable) andSet).run();
    }
}
