/*
 * Receives an integer status code, which the caller defines.
 */
package ads;

/**
 * Told an ad's status.
 */
public interface AdStatusListener {
    void onStatus(int status);
}
