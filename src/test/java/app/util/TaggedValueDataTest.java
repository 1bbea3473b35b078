/*
 * Tests four separate behaviours reached through TaggedValue under Robolectric. transform should
 * turn a pooled bitmap into encoded image bytes and release the resource. computeHashes should
 * return URL-safe Base64 text holding 8-byte window hashes, which the hashes helper turns back
 * into a set. readVarInt should decode a variable-length number from a read callback.
 * parseHevcConfig should split a configuration record into NAL units, each with a start-code
 * prefix. The released flag is the only shared state, and only the anonymous resource in the first
 * test sets it.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.BufferedStreamInput;
import ads.ParseFailure;
import ads.WindowHashes;
import engine.PooledResource;
import parser.ByteReader;
import tags.ConstructorTag;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedValueDataTest {
    private boolean released;

    @Test
    public void transformEncodesJpegAndReleases() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        PooledResource resource = new PooledResource() {
            public Object get() {
                return bitmap;
            }

            public void release() {
                released = true;
            }
        };
        // The null second argument and the cast require get() to yield a byte array. Decoding it
        // back to a 4x3 bitmap shows that the pixel size survived encoding.
        byte[] jpeg = (byte[]) new TaggedValue(0, (ConstructorTag) null).transform(resource, null).get();
        assertTrue(released);
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(4, back.getWidth());
        assertEquals(3, back.getHeight());
    }

    /**
     * Reads the decoded bytes as consecutive longs in ByteBuffer's default big-endian order. If
     * the byte count is not a multiple of 8, the last getLong throws BufferUnderflowException.
     */
    private static Set<Long> hashes(String base64) {
        ByteBuffer bytes = ByteBuffer.wrap(Base64.decode(base64, Base64.URL_SAFE));
        Set<Long> set = new HashSet<>();
        while (bytes.hasRemaining()) set.add(bytes.getLong());
        return set;
    }

    @Test
    public void rolledHashesEqualDirectHashes() {
        String[] tokens = WindowHashes.tokenize("a b c d e f g h", false);
        Set<Long> direct = new HashSet<>();
        // Eight tokens and a window of 6 allow start positions 0, 1 and 2, so there are three
        // hashes.
        for (int i = 0; i + 6 <= tokens.length; i++) direct.add(WindowHashes.windowHash(tokens, i, 6));
        assertEquals(3, direct.size());
        // The input has capitals and a comma, so equality with the lowercase direct hashes means
        // computeHashes must ignore both. A limit of 10 is large enough to keep all three hashes.
        assertEquals(direct, hashes(new TaggedValue(10).computeHashes(new java.util.ArrayList<>(List.of("A b, C d e F g h")))));
    }

    @Test
    public void computeHashesKeepsTheSmallestUpToTheLimit() {
        String[] tokens = WindowHashes.tokenize("one two three four five six seven", false);
        // Seven tokens give two 6-token windows. The two-token "hi there" is hashed as a single
        // window of width 2, so the test expects shorter texts to be hashed whole.
        Long[] all = {WindowHashes.windowHash(tokens, 0, 6), WindowHashes.windowHash(tokens, 1, 6), WindowHashes.windowHash(new String[]{"hi", "there"}, 0, 2)};
        // Sorting uses signed long order, so all[0] and all[1] are the two smallest hashes that a
        // limit of 2 should keep.
        Arrays.sort(all);
        Set<Long> kept = hashes(new TaggedValue(2).computeHashes(
                new java.util.ArrayList<>(List.of("One two three four five six seven", "HI THERE"))));
        assertEquals(new HashSet<>(Arrays.asList(all[0], all[1])), kept);
    }

    @Test
    public void readsVarInts() throws Exception {
        TaggedValue value = new TaggedValue(4, (ConstructorTag) null);
        InputStream in = new ByteArrayInputStream(new byte[]{0x41, 0x23, 0});
        // 291 is 0x123, which is 0x4123 with the top two bits of the first byte cleared. code then
        // holds the 2 bytes consumed.
        assertEquals(291, value.readVarInt((buffer, offset, length) -> in.read(buffer, offset, length)));
        assertEquals(2, value.code);
        assertEquals(Long.MIN_VALUE, value.readVarInt((buffer, offset, length) -> in.read(buffer, offset, length)));
        // This stream hands out at most one byte per read, so both bytes arrive only if
        // readVarIntFrom keeps reading through BufferedStreamInput.
        InputStream trickle = new ByteArrayInputStream(new byte[]{0x41, 0x23}) {
            public synchronized int read(byte[] buffer, int offset, int length) {
                return super.read(buffer, offset, Math.min(length, 1));
            }
        };
        value = new TaggedValue(12, (ConstructorTag) null);
        assertEquals(291, value.readVarIntFrom(new BufferedStreamInput(trickle)));
        assertEquals(2, value.code);
    }

    /**
     * Each int is cast to a byte, which keeps its low 8 bits, so 0xAA stays 0xAA in data.
     */
    private static ByteReader record(int... units) {
        ByteReader reader = new ByteReader(0, 0);
        reader.data = new byte[units.length];
        for (int i = 0; i < units.length; i++) reader.data[i] = (byte) units[i];
        return reader;
    }

    @Test
    public void parsesHevcConfig() throws Exception {
        int[] header = new int[21];
        // The body follows an HEVC configuration record layout. Byte 21 is 0x03, whose low two
        // bits give a length size of 4, matching code 4. Byte 22 is the array count 2. Each array
        // is a type byte, a 16-bit NAL count, and per NAL a 16-bit length followed by its bytes:
        // AA BB, then CC.
        int[] body = {0x03, 2, 0x20, 0, 1, 0, 2, 0xAA, 0xBB, 0x21, 0, 1, 0, 1, 0xCC};
        int[] bytes = Arrays.copyOf(header, 21 + body.length);
        System.arraycopy(body, 0, bytes, 21, body.length);
        TaggedValue config = TaggedValue.parseHevcConfig(record(bytes));
        assertEquals(4, config.code);
        assertArrayEquals(new byte[]{0, 0, 0, 1, (byte) 0xAA, (byte) 0xBB, 0, 0, 0, 1, (byte) 0xCC},
                (byte[]) ((List<?>) config.payload).get(0));
        // 23 bytes end right after an array count of zero, so there are no units and the payload
        // is null.
        int[] empty = Arrays.copyOf(header, 23);
        assertNull(TaggedValue.parseHevcConfig(record(empty)).payload);
        try {
            // Without the final 0xCC the last NAL is shorter than its declared length of 1, and
            // parsing must throw ParseFailure.
            TaggedValue.parseHevcConfig(record(Arrays.copyOf(bytes, bytes.length - 1)));
            fail();
        } catch (ParseFailure expected) {
        }
    }
}
