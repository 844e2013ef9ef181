/*
 * Provides a ze2 built from the provided set, creating it once and caching it in the module.
 */
package unnamed;

import java.util.Set;

public final class ReferenceSetProvider implements ap4 {
    public final uj2 module;
    public final jp4<Set<ll2<af2>>> setProvider;

    public ReferenceSetProvider(uj2 module, jp4<Set<ll2<af2>>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }

    @Override
    public final Object a() {
        // The set is fetched on every call, but only the first call with no cached value uses it.
        // Later calls return the same cached instance.
        Set set = this.setProvider.a();
        if (module.o == null) {
            module.o = new ze2(set);
        }
        ze2 value = module.o;
        nc0.B1(value);
        return value;
    }
}
