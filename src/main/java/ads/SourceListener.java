/*
 * Receives a ready timeline together with its manifest, which may be null.
 */
package ads;

/**
 * Told when a source's timeline is ready.
 */
public interface SourceListener {
    void onDataReady(MediaTimeline timeline, Object manifest);
}
