/*
 * Converts one pooled resource into another under the given load options.
 */
package transcode;

import engine.PooledResource;
import options.LoadOptions;

/**
 * Turns one resource into another.
 */
public interface Transcoder {
    PooledResource transform(PooledResource resource, LoadOptions options);
}
