/*
 * A message whose build step returns the same object, so it serves as its own MessageSource.
 */
package ads;

/**
 * An event to log, which builds to itself.
 */
public class ClearcutEvent extends BuiltMessage implements MessageSource {
    public ClearcutEvent(byte[] bytes) {
        super(bytes);
    }

    @Override
    public Object build() {
        return this;
    }
}
