package unnamed;

import android.content.Context;

public final class ClientInfoProvider implements gk3<wj3> {
    public final x74 executor;
    public final Context context;
    public final kv1 config;

    public ClientInfoProvider(x74 executor, Context context, kv1 config) {
        this.executor = executor;
        this.context = context;
        this.config = config;
    }

    @Override
    public final w74<wj3> zza() {
        return this.executor.b(new uj3(this));
    }
}
