/*
 * Produces a built message; the result's type is left open.
 */
package ads;

/**
 * Builds a message.
 */
public interface MessageSource {
    Object build();
}
