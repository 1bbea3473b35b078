/*
 * Its listener is a public field and stays null until a caller assigns it.
 */
package ads;

/**
 * Hosts an ad and tells its listener of status changes.
 */
public class AdHostView {
    public AdStatusListener listener;
}
