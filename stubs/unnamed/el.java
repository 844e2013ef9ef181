package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Stand-in for Play Billing's purchases query (obfuscated name): answers with the purchases the store holds. */
public class el implements Callable<zk.a> {
    public el(vk client, String skuType) {
    }

    @Override
    public zk.a call() {
        return new zk.a(nl.l, new ArrayList<>(vk.held));
    }
}
