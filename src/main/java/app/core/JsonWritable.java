/*
 * Gives subclasses a toString that serializes them as JSON text through JsonElements.write.
 */
package app.core;

import java.io.IOException;

public abstract class JsonWritable {
    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonWriter jsonWriter = new JsonWriter(new AppendableWriter(sb, 0));
            jsonWriter.style = 1;
            JsonElements.write(jsonWriter, this);
            return sb.toString();
        } catch (IOException e) {
            // An IOException goes to Errors.fail; if that returns, toString yields null.
            Errors.fail(e);
            return null;
        }
    }
}
