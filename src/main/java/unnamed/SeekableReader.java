package unnamed;

import java.io.IOException;

/**
 * Declares three operations. read is the only one declared to throw a checked IOException.
 */
public interface SeekableReader {

    /**
     * @param offset position value
     */
    void seek(final long offset);

    /**
     * @param target read target
     * @return count returned by the reader
     * @throws IOException on read failure
     */
    long read(final ReadTarget target)
        throws IOException;

    /**
     * @return current stream state
     */
    StreamState openStreamState();
}
