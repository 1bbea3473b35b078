/*
 * Encodes a long hash as bytes; DefaultTokenHasher gives eight big-endian bytes.
 */
package ads;

/**
 * Turns a hash into the bytes that are written out.
 */
public interface TokenHasher {
    byte[] encode(long hash);
}
