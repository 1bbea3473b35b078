/*
 * Collects the bytes written to the public stream as Base64 text in memory. toString closes that
 * stream so any buffered partial group is flushed, then returns the collected characters. A close
 * failure is only logged, and the text gathered so far is still returned.
 */
package ads;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base64 text written through a stream.
 */
public class Base64Buffer {
    /**
     * Receives the encoded output; only toString reads it.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final Base64OutputStream stream;

    public Base64Buffer(int flags) {
        stream = new Base64OutputStream(bytes, flags);
    }

    /** Ends the stream and returns its text. */
    @Override
    public String toString() {
        try {
            stream.close();
        } catch (IOException e) {
            AdLog.error("Error while closing the base64 stream", e);
        }
        return bytes.toString();
    }
}
