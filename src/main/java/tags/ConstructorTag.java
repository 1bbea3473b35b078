package tags;

/**
 * Marks the tagged constructors apart from the others of the same parameters.
 */
public final class ConstructorTag {
}
