/*
 * A codec for maps with string keys and values handled by a supplied codec, stored as one flat
 * structure in which each entry takes two consecutive element indices, key first and value next.
 * serialize writes the entries in the map's iteration order. deserialize reads them into a
 * LinkedHashMap, insists that each value index directly follows its key index, and for a repeated
 * key with a non-scalar value passes the earlier value in so it can be merged.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapAdapter implements Codec {
    public final Codec valueCodec;
    public final MapDescriptor descriptor;

    public MapAdapter(Codec valueCodec) {
        StringCodec key = StringCodec.INSTANCE;
        this.valueCodec = valueCodec;
        this.descriptor = new MapDescriptor(StringCodec.DESCRIPTOR, valueCodec.descriptor());
    }

    @Override
    public final Descriptor descriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(StructureWriter writer, Object obj) {
        Map value = (Map) obj;
        value.getClass();
        value.size();
        MapDescriptor descriptor = this.descriptor;
        StructureWriter structure = writer.beginStructure(descriptor);
        Map mapToWrite = (Map) obj;
        mapToWrite.getClass();
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) mapToWrite.entrySet()) {
            Object key = entry.getKey();
            Object entryValue = entry.getValue();
            // For example, the third entry (i = 4) writes its key at index 4 and its value at 5.
            int valueIndex = i + 1;
            structure.writeElement(descriptor, i, StringCodec.INSTANCE, key);
            i += 2;
            structure.writeElement(descriptor, valueIndex, this.valueCodec, entryValue);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public Object deserialize(StructureReader decoder) {
        MapDescriptor descriptor = this.descriptor;
        Map items = new LinkedHashMap();
        // items is still empty here, so size is 0 and each key index equals the decoded index.
        int size = items.size() * 2;
        StructureReader composite = decoder.beginStructure(descriptor);
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 means the structure holds no more elements.
            if (index == -1) {
                composite.endStructure(descriptor);
                return items;
            }
            int keyIndex = size + index;
            StringCodec keyCodec = StringCodec.INSTANCE;
            MapDescriptor mapDescriptor = this.descriptor;
            Object key = composite.readElement(mapDescriptor, keyIndex, keyCodec, null);
            int valueIndex = composite.decodeElementIndex(mapDescriptor);
            // A value index that is not key + 1 is reported through SerializationErrors.fail; for
            // example, a key at 4 needs its value at 5.
            if (valueIndex != keyIndex + 1) {
                SerializationErrors.fail(MessageBuilder.build("Value must follow key in a map, index for key: ", keyIndex, valueIndex, ", returned index for value: "));
                continue;
            }
            Object value;
            // New keys, and values of scalar kind, are decoded fresh. A repeated key with a
            // structured value gets its previous value passed as the starting point.
            if (!items.containsKey(key) || (this.valueCodec.descriptor().getKind() instanceof ScalarKind)) {
                Codec codec = this.valueCodec;
                value = composite.readElement(mapDescriptor, valueIndex, codec, null);
            } else {
                Codec mergingCodec = this.valueCodec;
                value = composite.readElement(mapDescriptor, valueIndex, mergingCodec, MapCapacity.getValue(key, items));
            }
            // A repeated key replaces the earlier value but keeps its first insertion position in
            // the LinkedHashMap.
            items.put(key, value);
        }
    }
}
