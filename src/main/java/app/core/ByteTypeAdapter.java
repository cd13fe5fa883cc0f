/*
 * Reads and writes JSON numbers as Byte values. Reading accepts any int from -128 to 255. Values
 * above 127 wrap into the signed byte range. Anything else is reported and becomes null. Writing
 * emits the number's byteValue, or a JSON null for a null object.
 */
package app.core;

public final class ByteTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput jsonReader) {
        // A peeked token code of 9 is consumed with nextNull, so an explicit JSON null reads as a
        // null Byte rather than failing in nextInt.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        int nextInt;
        try {
            nextInt = jsonReader.nextInt();
        } catch (NumberFormatException e) {
            // A non-integer token surfaces as a JsonFailure carrying code 12, wrapping the
            // original NumberFormatException.
            throw new JsonFailure(e, 12);
        }
        // The range is -128 to 255, so an unsigned byte such as 200 passes and casts to -56, while
        // 256 or -129 is rejected.
        if (nextInt <= 255 && nextInt >= -128) {
            return Byte.valueOf((byte) nextInt);
        }
        String path = jsonReader.getPath();
        Logger2.reportConversion("Lossy conversion from ", " to byte; at path ", String.valueOf(nextInt).length() + 40 + path.length(), path, nextInt);
        return null;
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(number.byteValue());
        }
    }
}
