package unnamed;

/** Stand-in for Play Billing's acknowledge timeout (obfuscated name): reports the timeout. */
public class yl implements Runnable {
    private final tk listener;

    public yl(tk listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(nl.n);
    }
}
