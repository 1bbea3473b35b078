/*
 * Given a finished task it returns an untyped result, which TaggedValue's version makes a Boolean.
 */
package tasks;

/**
 * A step run on the result of a task.
 */
public interface TaskStep {
    Object logToClearcut(TaskResult task);
}
