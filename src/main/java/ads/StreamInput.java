package ads;

/**
 * An input read as a stream.
 */
public interface StreamInput {
}
