package options;

/**
 * The options of a load.
 */
public class LoadOptions {
}
