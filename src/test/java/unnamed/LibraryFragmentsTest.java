/*
 * Plain JVM unit tests of small helper classes. They cover a stream that reads in turn through a
 * list of ByteBuffers, a one-element iterator, a reference whose runnable runs on the first
 * dispose only, and several getters expected to return the same object on every call.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class LibraryFragmentsTest {

    /**
     * A direct buffer holding the given values cast to bytes, flipped so that everything written
     * can be read from position 0.
     */
    private static ByteBuffer direct(int... bytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        for (int b : bytes) {
            buffer.put((byte) b);
        }
        buffer.flip();
        return buffer;
    }

    @Test
    public void streamReadsAcrossArrayAndDirectBuffers() {
        ByteBuffer sliced = ByteBuffer.wrap(new byte[] {9, 6, (byte) 0xF0});
        sliced.position(1);
        ByteBuffer skipped = direct(9, 4, 5, 0xFE);
        skipped.position(1);
        // Two buffers start past their first byte, the 9s, so the stream must read from each
        // buffer's current position; a 9 in the output would mean it started from the storage's
        // index 0.
        MultiByteBufferInputStream in = new MultiByteBufferInputStream(Arrays.asList(
                ByteBuffer.wrap(new byte[] {1, 2}), direct(3), skipped, sliced.slice()));
        byte[] out = new byte[8];
        assertEquals(1, in.read());
        // A bulk read stops at the end of the current buffer: 8 bytes are asked for but only 1
        // comes back (value 2).
        assertEquals(1, in.read(out, 0, 8));
        assertEquals(2, out[0]);
        assertEquals(3, in.read());
        assertEquals(4, in.read());
        // Reads the 2 bytes left in skipped, 5 and 0xFE, and nothing from the next buffer.
        assertEquals(2, in.read(out, 1, 8));
        assertArrayEquals(new byte[] {5, (byte) 0xFE}, Arrays.copyOfRange(out, 1, 3));
        assertEquals(6, in.read());
        // read() gives the byte as 0 to 255, so 0xF0 comes back as 240, not -16.
        assertEquals(0xF0, in.read());
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(out, 0, 8));
        // An empty list reads as end of stream at once.
        assertEquals(-1, new MultiByteBufferInputStream(Arrays.<ByteBuffer>asList()).read());
    }

    @Test
    public void singletonIteratorYieldsOnceAndRefusesRemove() {
        SingletonIterator it = new SingletonIterator("a");
        assertTrue(it.hasNext());
        assertEquals("a", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        SingletonIterator empty = new SingletonIterator(null);
        // A null element still counts as the one item to yield.
        assertTrue(empty.hasNext());
        assertNull(empty.next());
        assertFalse(empty.hasNext());
        assertThrows(UnsupportedOperationException.class, empty::remove);
    }

    @Test
    public void disposableRunsItsRunnableOnce() {
        AtomicInteger runs = new AtomicInteger();
        AtomicDisposableReference<Runnable> ref = new AtomicDisposableReference<Runnable>(runs::incrementAndGet) {
            @Override
            public boolean isDisposed() {
                return get() == null;
            }
        };
        ref.dispose();
        // The second dispose must not run the runnable again.
        ref.dispose();
        assertEquals(1, runs.get());
    }

    @Test
    public void registriesAndProvidersAreShared() {
        assertSame(ExtensionRegistryLite.getEmptyRegistry(), ExtensionRegistryLite.getEmptyRegistry());
        assertSame(ExtensionRegistryLite.getGeneratedRegistry(), ExtensionRegistryLite.getGeneratedRegistry());
        assertNotSame(ExtensionRegistryLite.getEmptyRegistry(), ExtensionRegistryLite.getGeneratedRegistry());

        ReferenceSetProvider provider = new ReferenceSetProvider(new uj2(), new hp4<ll2<af2>>(ll2::new));
        assertSame(provider.a(), provider.a());

        TaskDataSupplier supplier = new TaskDataSupplier();
        assertNotNull(supplier.zza());
        assertSame(supplier.zza(), supplier.zza());
    }
}
