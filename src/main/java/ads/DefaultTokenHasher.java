/*
 * For example, a hash of 258 encodes as six zero bytes, then 1, then 2.
 */
package ads;

import java.nio.ByteBuffer;

/**
 * A hash's eight bytes, most significant first.
 */
public class DefaultTokenHasher implements TokenHasher {
    @Override
    public byte[] encode(long hash) {
        return ByteBuffer.allocate(8).putLong(hash).array();
    }
}
