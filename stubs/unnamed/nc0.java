// Stands in for the ads SDK's dependency-injection helpers and providers (ReferenceSetProvider, TaskDataSupplier).
package unnamed;

import java.util.HashSet;
import java.util.Set;

// Stands in for the ads SDK's preconditions and supplier helpers.
final class nc0 {
    static void B1(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /** Memoizes the supplier: its first value is kept and returned from then on. */
    static <T> bc5<T> f0(bc5<T> supplier) {
        return new bc5<T>() {
            boolean done;
            T value;

            @Override
            public synchronized T zza() {
                if (!done) {
                    value = supplier.zza();
                    done = true;
                }
                return value;
            }
        };
    }
}

// Stands in for the ads SDK's provider type.
interface ap4 {
    Object a();
}

// Stands in for the ads SDK's typed provider.
interface jp4<T> extends ap4 {
    @Override
    T a();
}

// Stands in for the ads SDK's set factory: the set of its providers' values.
final class hp4<T> implements jp4<Set<T>> {
    final jp4<? extends T>[] providers;

    @SafeVarargs
    hp4(jp4<? extends T>... providers) {
        this.providers = providers;
    }

    @Override
    public Set<T> a() {
        Set<T> set = new HashSet<>();
        for (jp4<? extends T> provider : providers) {
            set.add(provider.a());
        }
        return set;
    }
}

// Stands in for the ads SDK's module that caches its listener set (o).
final class uj2 {
    ze2 o;
}

// Stands in for the ads SDK's listener set.
final class ze2 {
    final Set listeners;

    ze2(Set listeners) {
        this.listeners = listeners;
    }
}

// Stands in for the ads SDK's listener-and-executor pair.
final class ll2<T> {
}

// Stands in for the ads SDK's listener type.
interface af2 {
}

// Stands in for the ads SDK's supplier.
interface bc5<T> {
    T zza();
}

// Stands in for the ads SDK's task data.
final class wj5 {
}

// Stands in for the ads SDK's source of new task data.
final class xj5 implements bc5<wj5> {
    @Override
    public wj5 zza() {
        return new wj5();
    }
}

// Stands in for the ads SDK's supplier that passes its source's value on.
final class ec5<T> implements bc5<T> {
    final bc5<T> source;

    ec5(bc5<T> source) {
        this.source = source;
    }

    @Override
    public T zza() {
        return source.zza();
    }
}
