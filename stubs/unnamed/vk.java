package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

/**
 * Stand-in for Play Billing's client (obfuscated name) and the store behind it: it connects at once,
 * lists products from billing_catalogue.json, holds only the purchases a test adds, and sells nothing.
 */
public class vk extends uk {
    /** The purchases the store holds: none unless a test adds one. */
    static final List<zk> held = new CopyOnWriteArrayList<>();

    /** Library version sent with a buy intent. */
    public String b = "stand-in";
    public Context e;
    /** Supported once connected: subscriptions (i), their updates (j), extra params (l), API 9 (n), multi-item (r). */
    public boolean i, j, l, n, r;
    /** Pending purchases enabled. */
    public boolean s;
    /** Account name sent with a buy intent: none here. */
    public String u;

    final Handler handler = new Handler(Looper.getMainLooper());
    private final al purchasesListener;
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });
    private boolean ready;

    public vk(boolean enablePendingPurchases, Context context, al purchasesListener) {
        this.s = enablePendingPurchases;
        this.e = context;
        this.purchasesListener = purchasesListener;
    }

    /** For tests: the store holds one more purchase, given as its JSON. */
    public static void addPurchase(String json) throws JSONException {
        held.add(new zk(json));
    }

    @Override
    public void a(wk listener) {
        ready = true;
        i = j = l = n = r = true;
        handler.post(() -> listener.a(nl.l));
    }

    public boolean b() {
        return ready;
    }

    /** Reports a purchase flow's result to the purchases listener. */
    public void c(yk billingResult) {
        purchasesListener.a(billingResult, null);
    }

    /** Runs the call on a background thread; still running after the timeout, it is cancelled and onTimeout runs. */
    public Future<?> d(Callable<?> call, long timeout, Runnable onTimeout) {
        Future<?> future = executor.submit(call);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null)
                    onTimeout.run();
            }
        }, timeout);
        return future;
    }

    /** The result when a call could not be started. */
    public yk f() {
        return ready ? nl.k : nl.m;
    }
}
