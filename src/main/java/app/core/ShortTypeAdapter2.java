/*
 * Reads and writes shorts for JSON. A null token maps to null, other tokens are read as an int and
 * range-checked before being narrowed, and writing narrows any Number with shortValue.
 */
package app.core;

import java.io.IOException;

public class ShortTypeAdapter2 extends ValueAdapter {
    @Override
    public final Object read(JsonTokenReader reader)
    {
        // 9 is the null token
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } 
        int value;
        
        try {
            value = reader.nextInt();
        }
        catch (NumberFormatException ex) {
            // Text that is not an integer is reported as JsonException with code 5.
            throw new JsonException(ex, 5);
        }
        // Out-of-range values such as 70000 are rejected with a message naming the reader's
        // current path.
        if (value > 65535 || value < -32768) {
            throw new JsonException(StringHelpers.builderOf(value, "Lossy conversion from ", " to short; at path ").append(reader.getPath(true)).toString(), 5);
        }
        return (short)value;
    }
    
    @Override
    public final void write(JsonWriter2 jsonWriter2, Object n) throws IOException {
        final Number n2 = (Number)n;
        if (n2 == null) {
            jsonWriter2.nullValue();
            return;
        }
        // A non-short Number is narrowed here rather than rejected.
        jsonWriter2.value(n2.shortValue());
    }
}
