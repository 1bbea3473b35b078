package videocrop.nocropvideo.taskscheduler;

/**
 * A listener that the TaskScheduler holds.
 */
public interface TaskListener {
}
