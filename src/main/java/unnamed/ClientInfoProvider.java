/*
 * Produces a wj3 result asynchronously by submitting a uj3 task, built from this provider, to the
 * given executor.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class ClientInfoProvider implements gk3<wj3> {
    public final ListeningExecutorService executor;
    public final Context context;
    public final kv1 config;

    public ClientInfoProvider(ListeningExecutorService executor, Context context, kv1 config) {
        this.executor = executor;
        this.context = context;
        this.config = config;
    }

    @Override
    public final ListenableFuture<wj3> zza() {
        // Each call submits a new task; results are not cached between calls.
        return this.executor.submit(new uj3(this));
    }
}
