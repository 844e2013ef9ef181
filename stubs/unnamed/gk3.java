// Stands in for the ads SDK's client-info signal types used by ClientInfoProvider.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

// Stands in for the ads SDK's signal source: hands back its signal as a future.
interface gk3<T> {
    ListenableFuture<T> zza();
}

// Stands in for the ads SDK's flag configuration.
final class kv1 {
}

// Stands in for the ads SDK's client info: the app's package name.
final class wj3 {
    final String packageName;

    wj3(String packageName) {
        this.packageName = packageName;
    }
}

// Stands in for the ads SDK's task that reads the client info from the provider's context.
final class uj3 implements Callable<wj3> {
    final ClientInfoProvider provider;

    uj3(ClientInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public wj3 call() {
        return new wj3(provider.context.getPackageName());
    }
}
