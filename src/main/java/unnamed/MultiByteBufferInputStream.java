/*
 * Reads bytes from a sequence of ByteBuffers in order, each from its starting position up to its
 * limit, as one InputStream. Heap buffers are read from their backing arrays; direct buffers are
 * read through their raw memory address. The buffers' own positions are never changed by reads.
 * The stream ends when currentIndex reaches bufferCount.
 */
package unnamed;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class MultiByteBufferInputStream extends InputStream {
    /**
     * Counted by iterating the iterable a second time, so it must yield the same buffers on each
     * pass.
     */
    public int bufferCount;
    public Iterator<ByteBuffer> bufferIterator;
    public ByteBuffer currentBuffer;
    public byte[] currentArray = null;
    public int currentIndex = 0;
    public int currentPosition = 0;
    public long currentAddress = 0;
    public boolean isArrayBacked = false;
    public int currentArrayOffset = 0;

    public MultiByteBufferInputStream(Iterable<ByteBuffer> iterable) {
        this.bufferIterator = iterable.iterator();
        this.bufferCount = 0;
        for (ByteBuffer buffer : iterable) {
            this.bufferCount++;
        }
        // Starting at -1 lets the first advanceBuffer move to index 0.
        this.currentIndex = -1;
        if (advanceBuffer()) {
            return;
        }
        // With no buffers, index 0 equals the count of 0, so every read returns -1 at once.
        this.currentBuffer = Internal.EMPTY_BYTE_BUFFER;
        this.currentIndex = 0;
        this.currentPosition = 0;
        this.currentAddress = 0L;
    }

    public final void advance(int count) {
        int newPosition = this.currentPosition + count;
        this.currentPosition = newPosition;
        // The stream only moves on when the position hits the limit exactly. For example, with a
        // limit of 10, position 10 moves to the next buffer, and after the last buffer the index
        // becomes bufferCount.
        if (newPosition == this.currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    public final boolean advanceBuffer() {
        this.currentIndex++;
        if (!this.bufferIterator.hasNext()) {
            return false;
        }
        ByteBuffer next = this.bufferIterator.next();
        this.currentBuffer = next;
        this.currentPosition = next.position();
        if (this.currentBuffer.hasArray()) {
            this.isArrayBacked = true;
            this.currentArray = this.currentBuffer.array();
            this.currentArrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.isArrayBacked = false;
            // For a direct buffer the base address is read from the buffer object, and bytes are
            // later read at address plus position.
            this.currentAddress = UnsafeUtil.MEMORY_ACCESSOR.getLong(this.currentBuffer, UnsafeUtil.BUFFER_ADDRESS_OFFSET);
            this.currentArray = null;
        }
        return true;
    }

    @Override
    public final int read() {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        int value = this.isArrayBacked ? this.currentArray[this.currentPosition + this.currentArrayOffset] : UnsafeUtil.getByte(this.currentPosition + this.currentAddress);
        advance(1);
        // Masking turns a signed byte such as -1 into 255, so a data byte is never mistaken for
        // end of stream.
        return value & 255;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        int limit = this.currentBuffer.limit();
        int start = this.currentPosition;
        int remaining = limit - start;
        // A read never crosses into the next buffer. For example, with position 4, limit 10 and 16
        // bytes requested, 6 are copied, 6 is returned, and the stream moves to the next buffer.
        if (length > remaining) {
            length = remaining;
        }
        if (this.isArrayBacked) {
            System.arraycopy(this.currentArray, this.currentPosition + this.currentArrayOffset, bytes, offset, length);
        } else {
            // The buffer's own position is saved and then restored around the bulk get, so only
            // this stream's cursor moves. The cast to Buffer keeps the calls on the Buffer method
            // signature.
            int position = this.currentBuffer.position();
            ((Buffer) this.currentBuffer).position(this.currentPosition);
            this.currentBuffer.get(bytes, offset, length);
            ((Buffer) this.currentBuffer).position(position);
        }
        advance(length);
        return length;
    }
}
