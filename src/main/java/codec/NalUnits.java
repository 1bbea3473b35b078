/*
 * The array is public and mutable, so callers must copy it before changing any byte.
 */
package codec;

/**
 * NAL unit constants.
 */
public final class NalUnits {
    public static final byte[] START_CODE = {0, 0, 0, 1};
}
