/*
 * Implemented by values that write their own fields to a JsonWriter.
 */
package ads;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes itself as JSON.
 */
public interface JsonSerializable {
    void writeJson(JsonWriter writer) throws IOException;
}
