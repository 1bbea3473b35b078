/*
 * Adapts an InputStream to StreamInput with a read that fills the whole range or fails. It loops
 * because InputStream.read may return fewer bytes than asked for. A length of 0 returns true
 * without reading.
 */
package ads;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A StreamInput over an InputStream.
 */
public class BufferedStreamInput implements StreamInput {
    private final InputStream in;

    public BufferedStreamInput(InputStream in) {
        this.in = in;
    }

    /**
     * Reads length bytes fully. An end of stream before the first byte gives false when allowEnd;
     * anywhere else it throws EOFException.
     */
    public boolean read(byte[] buffer, int offset, int length, boolean allowEnd) throws IOException {
        int done = 0;
        while (done < length) {
            // For example, asking for 8 bytes may come back as 3 and then 5; done counts the
            // filled prefix, so each pass writes at offset + done.
            int n = in.read(buffer, offset + done, length - done);
            if (n < 0) {
                // An end is accepted only before any byte and only when allowEnd; an end partway
                // through always throws, because the buffer would be only partly filled.
                if (allowEnd && done == 0) {
                    return false;
                }
                throw new EOFException();
            }
            done += n;
        }
        return true;
    }
}
