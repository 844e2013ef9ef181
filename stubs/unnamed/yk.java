package unnamed;

/** Stand-in for Play Billing's result (obfuscated name): a response code and a debug message. */
public final class yk {
    public int a;
    public String b;

    public static a a() {
        return new a();
    }

    /** Builder of a result. */
    public static final class a {
        public int a;
        public String b;

        public yk a() {
            yk result = new yk();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
