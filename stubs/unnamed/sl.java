package unnamed;

/** Stand-in for Play Billing's details-query timeout (obfuscated name): reports the timeout. */
public class sl implements Runnable {
    private final cl listener;

    public sl(cl listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(nl.n, null);
    }
}
