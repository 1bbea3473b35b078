/*
 * Holds a message's bytes; toBytes returns a fresh clone each call, so changes to it never reach
 * the stored array.
 */
package ads;

/**
 * A message ready to send.
 */
public class BuiltMessage {
    private final byte[] bytes;

    public BuiltMessage(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
