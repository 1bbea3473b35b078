package ads;

/**
 * The data of an event.
 */
public class EventPayload {
}
