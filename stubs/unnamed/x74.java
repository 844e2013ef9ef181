// Stands in for the ads SDK's client-info signal types used by ClientInfoProvider.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

// Stands in for the ads SDK's signal source: hands back its signal as a future.
interface gk3<T> {
    w74<T> zza();
}

// Stands in for the ads SDK's listening executor: runs a task and returns its future.
final class x74 {
    final Executor a;

    x74(Executor a) {
        this.a = a;
    }

    <T> w74<T> b(Callable<T> task) {
        w74<T> future = new w74<>(task);
        a.execute(future);
        return future;
    }
}

// Stands in for the ads SDK's listenable future.
final class w74<T> extends FutureTask<T> {
    w74(Callable<T> task) {
        super(task);
    }
}

// Stands in for the ads SDK's flag configuration.
final class kv1 {
}

// Stands in for the ads SDK's client info: the app's package name.
final class wj3 {
    final String a;

    wj3(String a) {
        this.a = a;
    }
}

// Stands in for the ads SDK's task that reads the client info from the provider's context.
final class uj3 implements Callable<wj3> {
    final ClientInfoProvider a;

    uj3(ClientInfoProvider a) {
        this.a = a;
    }

    @Override
    public wj3 call() {
        return new wj3(a.context.getPackageName());
    }
}
