package ads;

/**
 * Hosts an ad and tells its listener of status changes.
 */
public class AdHostView implements AdHost {
    public AdStatusListener listener;
}
