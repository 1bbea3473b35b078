/*
 * A big-endian cursor over data; each read moves position forward, and reading past the end of
 * data throws ArrayIndexOutOfBoundsException.
 */
package parser;

/**
 * A byte buffer read from a position.
 */
public class ByteReader {
    public byte[] data;
    public final int kind;
    private int position;

    public ByteReader(int size, int kind) {
        this.data = new byte[size];
        this.kind = kind;
    }

    public void skip(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF turns a signed byte such as -1 into 255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates operands left to right, so the first byte read is the high one; bytes
        // 0x01 and 0x02 give 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int position() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
