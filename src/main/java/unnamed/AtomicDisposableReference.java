package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposableReference<T> extends AtomicReference<T> implements uk6 {
    public static final long serialVersionUID = 6537757548749041217L;

    public AtomicDisposableReference(T value) {
        super(il6.a(value, "value is null"));
    }

    @Override
    public final void b() {
        T andSet;
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        ((Runnable) andSet).run();
    }
}
