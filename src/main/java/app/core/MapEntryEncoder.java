/*
 * Encoder whose kind selects its behavior. Kind 1 writes a Map.Entry as key and value fields into
 * a ValueEncoderContext. Kind 0 and any other kind throw an EncodingException that names the
 * value's class.
 */
package app.core;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    @Override
    public final void encode(Object value, Object target) throws IOException {
        switch (kind) {
            case 0:
                // The message uses the canonical class name, which is null for anonymous and local
                // classes.
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                // Writes a map entry as its key and value fields.
                Map.Entry entry = (Map.Entry) value;
                // target must be a ValueEncoderContext. The key is added before the value.
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) target;
                valueEncoderContext.add(EncoderDescriptors.mapKey, entry.getKey());
                valueEncoderContext.add(EncoderDescriptors.mapValue, entry.getValue());
                return;
        }
    }

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }
}
