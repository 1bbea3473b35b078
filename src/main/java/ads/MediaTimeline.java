/*
 * Looks up the window at an index; the test's lambdas just return the window passed in.
 */
package ads;

/**
 * A source's timeline of windows.
 */
public interface MediaTimeline {
    Object getWindow(int index, Object window);
}
