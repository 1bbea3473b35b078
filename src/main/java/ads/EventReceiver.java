/*
 * A callback that takes an event payload together with an integer code.
 */
package ads;

/**
 * Receives an event with its code.
 */
public interface EventReceiver {
    void receive(EventPayload payload, int code);
}
