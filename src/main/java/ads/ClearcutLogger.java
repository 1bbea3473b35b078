/*
 * When enabled is false, TaggedValue.logToClearcut sends nothing over the binder, as the test
 * checks.
 */
package ads;

/**
 * Sends log events over a remote binder when enabled.
 */
public class ClearcutLogger {
    public final RemoteProxy binder;
    public final boolean enabled;

    public ClearcutLogger(RemoteProxy binder, boolean enabled) {
        this.binder = binder;
        this.enabled = enabled;
    }
}
