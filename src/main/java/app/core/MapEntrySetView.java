/*
 * Entry-set view whose reads go through owner.map, with contains turning ClassCastException and
 * NullPointerException into false, while clear, isEmpty and size go through getMap, which returns
 * the owner itself. remove deletes the whole key from multimap.map and keeps the multimap's value
 * count in step. removeAll and retainAll try the superclass first and fall back to per-entry work
 * when it throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Entry set view over the owner's map; removing an entry also updates the multimap's total size. */
public final class MapEntrySetView extends AbstractEntrySet {
	public final MapOwner owner;

	@Override
	public void clear() {
		this.getMap().clear();
	}

	@Override
	public boolean contains(final Object object) {
		final Collection
			collection =
			this.owner.map.entrySet();
		collection.getClass();
		try {
			return collection.contains(object);
		} catch (final ClassCastException classcastexception) {
			return false;
		} catch (final NullPointerException nullpointerexception) {
			return false;
		}
	}

	@Override
	public boolean isEmpty() {
		return this.getMap().isEmpty();
	}

	@Override
	public Iterator iterator() {
		return new EntryIterator(this.owner);
	}

	@Override
	public boolean remove(final Object object) {
		// Checking contains first means an entry whose key and value don't both match is left
		// alone and reports false.
		if (!this.contains(object)) {
			return false;
		}
		final Map.Entry entry = (Map.Entry) object;
		Objects.requireNonNull(entry);
		final MultiMap multimap = this.owner.multimap;
		final Object key = entry.getKey();
		final Map map = multimap.map;
		map.getClass();
		Object removed = null;
		try {
			removed = map.remove(key);
		} catch (final ClassCastException classcastexception) {
		} catch (final NullPointerException
			nullpointerexception) {
		}
		final Collection collection = (Collection) removed;
		if (collection != null) {
			final int size = collection.size();
			// The removed collection's size is read before it is cleared; e.g. a key holding 3
			// values lowers totalSize by 3.
			collection.clear();
			multimap.totalSize -= size;
		}
		return true;
	}

	@Override
	public boolean removeAll(final Collection collection) {
		try {
			collection.getClass();
			return super.removeAll(collection);
		} catch (final
		UnsupportedOperationException
			unsupportedoperationexception) {
			final Iterator
				iterator =
				collection.iterator();
			// Becomes true if at least one entry was removed.
			boolean removed = false;
			while (iterator.hasNext()) {
				removed |=
					this.remove(iterator.next());
			}
			return removed;
		}
	}

	@Override
	public boolean retainAll(final Collection collection) {
		try {
			collection.getClass();
			return super.retainAll(collection);
		} catch (final
		UnsupportedOperationException
			unsupportedoperationexception) {
			// The argument's size only sets the HashSet capacity.
			final int keysToRemove = collection.size();
			final Collection
				collection2 =
				new HashSet(
					Util.capacityFor(
						keysToRemove));
			for (final Object next :
				collection) {
				// Only entries present here add their keys; retaining those keys on the key set
				// drops every other key together with its values.
				if (this.contains(next)
					&& (next instanceof Map.Entry)) {
					collection2.add(((
						Map.Entry)
						next).getKey());
				}
			}
			return this.getMap().keySet()
				.retainAll(collection2);
		}
	}

	@Override
	public int size() {
		return this.getMap().size();
	}

	public Map getMap() {
		return this.owner;
	}

	public MapEntrySetView(final MapOwner owner) {
		super();
		this.owner = owner;
	}
}
