/*
 * get hands back the same array it was given, not a copy, and release has nothing to free.
 */
package bytes;

import engine.PooledResource;

/**
 * A resource over a byte array, which needs no release.
 */
public class ByteArrayResource implements PooledResource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void release() {
    }
}
