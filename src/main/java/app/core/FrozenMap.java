package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap extends LinkedHashMap {
    /**
     * Shared empty instance. The static block freezes it, so any mutation through it fails.
     */
    public static final FrozenMap EMPTY = new FrozenMap();
    public boolean mutable;

    static {
        EMPTY.mutable = false;
    }

    private FrozenMap() {
        this.mutable = true;
    }

    /**
     * Copies start frozen because mutable defaults to false. Only mutableCopy turns it on.
     */
    public FrozenMap(Map map) {
        super(map);
    }

    /**
     * Byte arrays hash by content, so equal arrays in different instances match. A content hash of
     * 0 is mapped to 1. UnsupportedType is refused.
     */
    public static int hashOf(Object obj) {
        if (!(obj instanceof byte[])) {
            if (!(obj instanceof UnsupportedType)) {
                return obj.hashCode();
            }
            MutationGuard.fail();
            return 0;
        }
        byte[] bytes = (byte[]) obj;
        int length = bytes.length;
        int hash = ByteHashing.hash(length, bytes, 0, length);
        return hash == 0 ? 1 : hash;
    }

    /**
     * Always returns a new mutable map. The original stays unchanged whatever its state.
     */
    public final FrozenMap mutableCopy() {
        if (isEmpty()) {
            return new FrozenMap();
        }
        FrozenMap frozenMap = new FrozenMap(this);
        frozenMap.mutable = true;
        return frozenMap;
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        MutationGuard.fail();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // An empty map returns the immutable shared empty set instead of its own view.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // Byte-array values compare by content, matching hashOf, so maps with equal contents
            // are equal.
            if (value instanceof byte[] && otherValue instanceof byte[]) {
                if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // The sum of key-hash XOR value-hash is independent of iteration order.
            hash += hashOf(entry.getKey()) ^ hashOf(entry.getValue());
        }
        return hash;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = ByteHashing.CHARSET;
        // getClass() throws NullPointerException, so null keys and values are refused.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // Every entry is checked for null before any is inserted, so a rejected putAll leaves the
        // map unchanged.
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Charset charset = ByteHashing.CHARSET;
            Object next = it.next();
            next.getClass();
            Object value = map.get(next);
            value.getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
