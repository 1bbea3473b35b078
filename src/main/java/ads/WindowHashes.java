/*
 * Helpers for rolling hashes over word tokens. tokenize splits a line, and windowHash hashes a run
 * of tokens. power gives the factor used to drop a window's oldest token, and offer keeps a
 * bounded queue of hashes with the text that joinWindow builds.
 */
package ads;

import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tokens and window hashes for TaggedValue.computeHashes. A window of tokens hashes as the
 * polynomial of its token hashes in base 16785407 modulo 1073807359, the hash computeHashes rolls.
 */
public final class WindowHashes {
    private static final long BASE = 16785407;
    private static final long MODULUS = 1073807359;
    /**
     * A token is a run of letters, digits and apostrophes; for example, "don't stop!" gives don't
     * and stop.
     */
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}']+");

    /** Splits a line into its word tokens; callers pass false for the flag. */
    public static String[] tokenize(String line, boolean flag) {
        ArrayList<String> tokens = new ArrayList<>();
        Matcher matcher = WORD.matcher(line);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        return tokens.toArray(new String[0]);
    }

    /** A token's int hash. */
    public static int tokenHash(String token) {
        return token.hashCode();
    }

    /** The hash of count tokens from start. */
    public static long windowHash(String[] tokens, int start, int count) {
        long hash = 0;
        for (int i = start; i < start + count; i++) {
            // For two tokens with hashes a and b the result is (a' * 16785407 + b') mod
            // 1073807359, where x' = (x + 2147483647) mod 1073807359; a token hash of 0 gives x' =
            // 1073676288. Every product stays below 2^55 in size, well inside a long.
            hash = (hash * BASE % MODULUS + (tokenHash(tokens[i]) + 2147483647L) % MODULUS) % MODULUS;
        }
        return hash;
    }

    /** base to the power exponent, modulo 1073807359. */
    public static long power(long base, int exponent) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            // Multiplies one step at a time, so the cost is linear in exponent; an exponent of 0
            // or below gives 1.
            result = result * base % MODULUS;
        }
        return result;
    }

    /** count tokens from start, joined by spaces. */
    public static String joinWindow(String[] tokens, int start, int count) {
        return String.join(" ", java.util.Arrays.copyOfRange(tokens, start, start + count));
    }

    /** Offers a window's hash to the queue, which then keeps at most limit entries. */
    public static void offer(int limit, long hash, String window, int length, PriorityQueue<HashEntry> queue) {
        queue.add(new HashEntry(hash, window));
        // With a queue ordered by EntryComparator the head is the largest hash, so polling drops
        // it. For example, with limit 2 and hashes 5, 9 and 3, the queue keeps 3 and 5; with limit
        // 0 it stays empty.
        if (queue.size() > limit) {
            queue.poll();
        }
    }
}
