// Stands in for the serialization library's unsafe-memory helper: reads a direct buffer's address and the bytes there.
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import sun.misc.Unsafe;

final class an4 {
    static final a e;
    static final long i;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            e = new a((Unsafe) field.get(null));
            i = e.a.objectFieldOffset(Buffer.class.getDeclaredField("address"));
        } catch (ReflectiveOperationException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    static byte p(long address) {
        return e.a.getByte(address);
    }

    static final class a {
        final Unsafe a;

        a(Unsafe a) {
            this.a = a;
        }

        long o(Object obj, long offset) {
            return a.getLong(obj, offset);
        }
    }
}

// Stands in for the serialization library's internal constants: the empty buffer.
final class sk4 {
    static final ByteBuffer c = ByteBuffer.allocate(0);
}
