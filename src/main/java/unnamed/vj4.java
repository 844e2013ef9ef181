package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class vj4 {
    public static volatile vj4 b;
    public static volatile vj4 c;
    public static final vj4 d;
    public final Map<uj4, ik4<?, ?>> a;

    static {
        d = new vj4(true);
    }

    public vj4() {
        this.a = new HashMap<>();
    }

    public vj4(boolean z) {
        this.a = Collections.emptyMap();
    }

    public static vj4 a() {
        vj4 registry = b;
        if (registry == null) {
            synchronized (vj4.class) {
                registry = b;
                if (registry == null) {
                    registry = d;
                    b = registry;
                }
            }
        }
        return registry;
    }

    public static vj4 b() {
        vj4 registry = c;
        if (registry != null) {
            return registry;
        }
        synchronized (vj4.class) {
            vj4 current = c;
            if (current != null) {
                return current;
            }
            vj4 created = dk4.b(vj4.class);
            c = created;
            return created;
        }
    }
}
