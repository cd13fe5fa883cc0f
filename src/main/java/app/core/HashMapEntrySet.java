/*
 * Entry-set view over a CompactHashMap that works on the backing arrays instead of separate entry
 * objects. contains and remove find the key through its hash with indexOf, then require the stored
 * value to equal the entry's value. The iterator is an EntryIterator in mode 1.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Map;

public final class HashMapEntrySet extends CompactHashView {

  public HashMapEntrySet(AbstractMap depot, int key) {
    super(depot, key);
  }

  @Override
  public final Object iterator(int key) {
      return new EntryIterator((CompactHashMap) this.backingMap, key, 1);
  }

  @Override
  public final boolean contains(Object o) {
     CompactHashMap map = (CompactHashMap) this.backingMap;
    // Anything that is not a Map.Entry is neither found nor removed. A present key with a
    // different value also gives false.
    if (o instanceof Map.Entry) {
      Map.Entry e = (Map.Entry) o;
      Object k = e.getKey();
      Object v = e.getValue();
      int mkt = Alignment.hashOf(k);
      int index = map.indexOf(mkt, k);
      if (index != -1 && AppUtils.areEqual(map.valueArray[index], v)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean remove(Object o) {
     CompactHashMap map = (CompactHashMap) this.backingMap;
    if (o instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) o;
      Object key = entry.getKey();
      Object v = entry.getValue();
      int markerToEnd = Alignment.hashOf(key);
      int index = map.indexOf(markerToEnd, key);
      if (index != -1 && AppUtils.areEqual(map.valueArray[index], v)) {
        // Removal passes both the slot index and the hash that indexOf used.
        map.removeEntry(index, markerToEnd);
        return true;
      }
    }
    return false;
  }
  
}
