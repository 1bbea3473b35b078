/*
 * A checked exception for unparseable data, with or without a message and cause.
 */
package ads;

/**
 * Data that could not be parsed.
 */
public class ParseFailure extends Exception {
    public ParseFailure() {
    }

    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
