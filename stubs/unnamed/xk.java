package unnamed;

import java.util.ArrayList;

/** Stand-in for Play Billing's purchase flow parameters (obfuscated name). */
public class xk {
    /** Extra params present. */
    public boolean a;
    /** Account id. */
    public String b;
    /** Product to replace. */
    public String c;
    /** Old purchase token. */
    public String d;
    /** Profile id. */
    public String e;
    /** Proration mode. */
    public int f;
    public ArrayList<bl> g;
    public boolean h;

    public xk(ArrayList<bl> products) {
        g = products;
    }
}
