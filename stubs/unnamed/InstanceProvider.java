// Stand-in for the ads SDK's provider mechanism (providers, memoizing, set and forwarding providers, listener entries, executors).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A source of values; InstanceProvider is the same under its other name. */
public interface InstanceProvider<T> extends ValueSource<T> {
}

/**
 * ValueSource is the base that all the providers here extend. Memoizer asks its delegate on the
 * first get() while holding its own lock, then drops the delegate, so later calls return the
 * stored value even when that value is null. SetSource builds a new unmodifiable LinkedHashSet on
 * each get(), adding the individual values before the collections, with duplicates collapsing.
 * ForwardingSource has no target until setTarget is called. The null providers return null, and
 * ExecutorDefaults returns SharedExecutors.primary. uiExecutor posts each task to the main looper.
 */
interface ValueSource<T> {
    T get();
}

/** Deferred value: the first get() asks its source, later ones return that value. */
interface LazyValue<T> {
    T get();
}

/** Calls its delegate once and returns that instance ever after. */
class Memoizer<T> implements ValueSource<T>, LazyValue<T> {
    private ValueSource<T> delegate;
    private T value;

    Memoizer(ValueSource<T> delegate) {
        this.delegate = delegate;
    }

    public synchronized T get() {
        if (delegate != null) {
            value = delegate.get();
            delegate = null;
        }
        return value;
    }

    static <T> ValueSource<T> memoize(ValueSource<T> delegate) {
        return new Memoizer<>(delegate);
    }

    static <T> LazyValue<T> lazy(ValueSource<T> source) {
        return new Memoizer<>(source);
    }
}

class Memoizing<T> extends Memoizer<T> implements InstanceProvider<T> {
    Memoizing(ValueSource<T> delegate) {
        super(delegate);
    }

    static <T> InstanceProvider<T> of(ValueSource<T> delegate) {
        return new Memoizing<>(delegate);
    }
}

/** Forwards to a source set later with setTarget. */
class ForwardingSource<T> implements ValueSource<T> {
    private ValueSource<T> target;

    public T get() {
        return target.get();
    }

    static <T> void setTarget(ValueSource<T> forwarding, ValueSource<T> target) {
        ((ForwardingSource<T>) forwarding).target = target;
    }
}

/** One set merging the values of its individual sources and the sets of its collection sources. */
@SuppressWarnings("unchecked")
class SetSource<T> implements ValueSource<Set<T>> {
    private final List<ValueSource<T>> individual;
    private final List<ValueSource<Collection<T>>> collections;

    SetSource(List<?> individual, List<?> collections) {
        this.individual = (List<ValueSource<T>>) individual;
        this.collections = (List<ValueSource<Collection<T>>>) collections;
    }

    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (ValueSource<T> source : individual) {
            set.add(source.get());
        }
        for (ValueSource<Collection<T>> source : collections) {
            set.addAll(source.get());
        }
        return Collections.unmodifiableSet(set);
    }

    static SetSourceBuilder builder(int individual, int collections) {
        return new SetSourceBuilder(individual, collections);
    }
}

class SetProvider<T> extends SetSource<T> implements InstanceProvider<Set<T>> {
    SetProvider(List<?> individual, List<?> collections) {
        super(individual, collections);
    }

    static SetProviderBuilder builder(int individual, int collections) {
        return new SetProviderBuilder(individual, collections);
    }
}

class SetSourceBuilder {
    final List<ValueSource<?>> individualSources;
    final List<ValueSource<?>> collectionSources;

    SetSourceBuilder(int individual, int collections) {
        individualSources = new ArrayList<>(individual);
        collectionSources = new ArrayList<>(collections);
    }

    <T> SetSource<T> build() {
        return new SetSource<>(individualSources, collectionSources);
    }
}

class SetProviderBuilder extends SetSourceBuilder {
    final List<ValueSource<?>> individualProviders = individualSources;
    final List<ValueSource<?>> collectionProviders = collectionSources;

    SetProviderBuilder(int individual, int collections) {
        super(individual, collections);
    }

    <T> SetProvider<T> build() {
        return new SetProvider<>(individualSources, collectionSources);
    }
}

/** Shared providers of an absent value; EmptyProviders, HttpDefaults and RetryDefaults are the same under other names. */
class NullProvider implements InstanceProvider<Object> {
    public Object get() {
        return null;
    }
}

class EmptyProvider extends NullProvider {
}

class NullProviders {
    static final NullProvider instance = new NullProvider();
}

class EmptyProviders extends NullProviders {
    static final EmptyProvider instance = new EmptyProvider();
}

class HttpDefaults extends NullProviders {
    static final NullProvider INSTANCE = instance;
}

class RetryDefaults extends NullProviders {
    static final NullProvider INSTANCE = instance;
}

class ExecutorDefaults extends NullProviders {
    static final InstanceProvider<Executor> INSTANCE = () -> SharedExecutors.primary;
}

class Checks {
    static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}

class NullChecks extends Checks {
    static <T> T require(T value) {
        return checkNotNull(value);
    }
}

/** A listener and the executor it is called on. */
class ListenerEntry<T> {
    final T listener;
    final Executor executor;

    ListenerEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

/** An unmodifiable set in insertion order. */
class FrozenSet<E> extends AbstractSet<E> {
    private final Set<E> items;

    FrozenSet(Set<E> items) {
        this.items = Collections.unmodifiableSet(items);
    }

    static <E> FrozenSetBuilder<E> newBuilder(int capacity) {
        return new FrozenSetBuilder<>(capacity);
    }

    static <E> FrozenSetBuilder<E> builderWithCapacity(int capacity) {
        return newBuilder(capacity);
    }

    public Iterator<E> iterator() {
        return items.iterator();
    }

    public int size() {
        return items.size();
    }
}

class FrozenSetBuilder<E> {
    private final Set<E> items;

    FrozenSetBuilder(int capacity) {
        items = new LinkedHashSet<>(capacity);
    }

    void add(E item) {
        items.add(item);
    }

    void addAll(Collection<? extends E> more) {
        items.addAll(more);
    }

    FrozenSet<E> build() {
        return new FrozenSet<>(new LinkedHashSet<>(items));
    }
}

interface CallbackExecutor extends Executor {
}

interface TaskExecutor extends CallbackExecutor {
}

/** primary runs a task on the caller's thread, secondary on a background pool. */
class SharedExecutors {
    static final TaskExecutor primary = Runnable::run;
    static final TaskExecutor secondary = Executors.newCachedThreadPool()::execute;
}

class ExecutorPool extends SharedExecutors {
    static final TaskExecutor mainExecutor = primary;
    static final TaskExecutor uiExecutor = new Handler(Looper.getMainLooper())::post;
    static final TaskExecutor backgroundExecutor = secondary;
}
