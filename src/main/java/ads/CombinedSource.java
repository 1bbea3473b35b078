/*
 * Shared merge state for several sources, which TaggedValue.onDataReady updates as each one
 * reports. pendingSources starts as a copy of sources and tracks which are still waiting. The
 * listener is told only after all have reported; the test shows it gets the first source's
 * timeline and a null manifest.
 */
package ads;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Several sources merged into one; its listener is told once every source has reported.
 */
public class CombinedSource {
    public final SourceListener listener;
    public final Object[] sources;
    public final ArrayList<Object> pendingSources;
    public final Object window = new Object();
    /**
     * -1 until set; in the test, a preset of 2 makes the report set mergeError instead of telling
     * the listener.
     */
    public int periodCount = -1;
    public ParseFailure mergeError;
    public MediaTimeline primaryTimeline;

    public CombinedSource(SourceListener listener, Object... sources) {
        this.listener = listener;
        this.sources = sources;
        // Arrays.asList is fixed-size, so it is copied into an ArrayList from which reported
        // sources can be removed.
        this.pendingSources = new ArrayList<>(Arrays.asList(sources));
    }
}
