/*
 * An immutable pair of a window's hash and its space-joined token text, queued by
 * WindowHashes.offer.
 */
package ads;

/**
 * A window of tokens and its hash.
 */
public class HashEntry {
    public final long hash;
    public final String window;

    public HashEntry(long hash, String window) {
        this.hash = hash;
        this.window = window;
    }
}
