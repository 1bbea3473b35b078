package ads;

/**
 * Something that hosts an ad.
 */
public interface AdHost {
}
