/*
 * A one-method callback whose value type is left to each implementer.
 */
package ads;

/**
 * Takes a value handed on by the ads code.
 */
public interface AdCallback {
    void accept(Object value);
}
