/*
 * A global set of listeners. Copy-on-write means iteration sees a snapshot and never throws
 * ConcurrentModificationException while listeners are added or removed; adding a listener twice
 * keeps one copy.
 */
package videocrop.nocropvideo.taskscheduler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the task listeners.
 */
public class TaskScheduler {
    public static final Set<TaskListener> listeners = new CopyOnWriteArraySet<>();

    public static void remove(TaskListener listener) {
        listeners.remove(listener);
    }
}
