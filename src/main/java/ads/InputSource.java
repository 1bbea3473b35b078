/*
 * A blocking read that may throw InterruptedException while it waits.
 */
package ads;

import java.io.IOException;

/**
 * Reads the given number of bytes into a buffer.
 */
public interface InputSource {
    void read(byte[] buffer, int offset, int length) throws IOException, InterruptedException;
}
