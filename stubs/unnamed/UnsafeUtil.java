// Stands in for the serialization library's unsafe-memory helper: reads a direct buffer's address and the bytes there.
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import sun.misc.Unsafe;

final class UnsafeUtil {
    static final MemoryAccessor MEMORY_ACCESSOR;
    static final long BUFFER_ADDRESS_OFFSET;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            MEMORY_ACCESSOR = new MemoryAccessor((Unsafe) field.get(null));
            BUFFER_ADDRESS_OFFSET = MEMORY_ACCESSOR.unsafe.objectFieldOffset(Buffer.class.getDeclaredField("address"));
        } catch (ReflectiveOperationException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    static byte getByte(long address) {
        return MEMORY_ACCESSOR.unsafe.getByte(address);
    }

    static final class MemoryAccessor {
        final Unsafe unsafe;

        MemoryAccessor(Unsafe unsafe) {
            this.unsafe = unsafe;
        }

        long getLong(Object obj, long offset) {
            return unsafe.getLong(obj, offset);
        }
    }
}

// Stands in for the serialization library's internal constants: the empty buffer.
final class Internal {
    static final ByteBuffer EMPTY_BYTE_BUFFER = ByteBuffer.allocate(0);
}
