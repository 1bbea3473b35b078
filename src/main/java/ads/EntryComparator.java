/*
 * Orders HashEntry values by hash, largest first.
 */
package ads;

import java.util.Comparator;

/**
 * Orders entries by descending hash, so that a queue's head is its largest hash and polling it
 * keeps the smallest.
 */
public class EntryComparator implements Comparator<HashEntry> {
    public final int type;

    public EntryComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(HashEntry a, HashEntry b) {
        // The arguments are swapped to reverse the order; Long.compare avoids the overflow that
        // subtracting two hashes could cause.
        return Long.compare(b.hash, a.hash);
    }
}
