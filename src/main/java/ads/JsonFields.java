/*
 * Writes each map entry as a named field into a JSON object that the caller has already begun and
 * will end.
 */
package ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Writes map entries as JSON fields.
 */
public class JsonFields {
    /** Writes each entry as a name and its value: a number, a boolean, null or text. */
    public static void writeMap(JsonWriter writer, Map<?, ?> map) throws IOException {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys become names through String.valueOf, so a null key is written as the name
            // "null".
            writer.name(String.valueOf(entry.getKey()));
            Object value = entry.getValue();
            if (value == null) {
                writer.nullValue();
            } else if (value instanceof Number) {
                writer.value((Number) value);
            } else if (value instanceof Boolean) {
                writer.value((Boolean) value);
            } else {
                // Any other type falls back to toString and is written as a JSON string; for
                // example, an Integer stays a number but a Character becomes text.
                writer.value(value.toString());
            }
        }
    }
}
