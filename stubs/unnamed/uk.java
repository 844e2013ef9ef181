package unnamed;

/** Stand-in for Play Billing's client base type (obfuscated name). */
public abstract class uk {
    /** Connects and reports the result to the listener. */
    public abstract void a(wk listener);
}
