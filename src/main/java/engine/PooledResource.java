/*
 * get returns the held value; release ends the holder's use of it.
 */
package engine;

/**
 * A value held until it is released.
 */
public interface PooledResource {
    Object get();

    void release();
}
