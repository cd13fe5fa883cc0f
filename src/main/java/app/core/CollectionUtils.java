package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import java.util.LinkedHashSet;
import java.util.Set;

/** Collection functions (Kotlin's joinToString, asSequence, toList ...) under the name the app's files call. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The first element in iteration order (Kotlin's first()); throws when there is none. */
    public static Object firstOf(Iterable items) {
        java.util.Iterator it = items.iterator();
        if (!it.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    /**
     * The elements joined with separator between them, inside prefix and postfix (null for the
     * defaults: ", " and ""), each turned into text by transform when one is given. The mask
     * argument is the defaults bitmask of the Kotlin call and is not needed here.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        StringBuilder out = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                out.append(separator == null ? ", " : separator);
            }
            if (transform != null) {
                out.append((CharSequence) transform.invoke(item));
            } else if (item instanceof CharSequence) {
                out.append((CharSequence) item);
            } else if (item instanceof Character) {
                out.append(((Character) item).charValue());
            } else {
                out.append(String.valueOf(item));
            }
        }
        out.append(postfix == null ? "" : postfix);
        return out.toString();
    }

    /** A sequence over the iterable. */
    public static IterableWrapper asSequence(Iterable items) {
        return new IterableWrapper(items, 1);
    }

    /** A read-only list of the elements, in iteration order. */
    public static List toList(Iterable items) {
        if (items instanceof Collection) {
            Collection collection = (Collection) items;
            switch (collection.size()) {
                case 0:
                    return Collections.emptyList();
                case 1:
                    return Collections.singletonList(collection.iterator().next());
                default:
                    return new ArrayList<>(collection);
            }
        }
        ArrayList list = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list.isEmpty() ? Collections.emptyList() : list.size() == 1 ? Collections.singletonList(list.get(0)) : list;
    }

    /** A read-only set of the elements, in iteration order (Kotlin's toSet). */
    public static Set toSet(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    /** Kotlin's Collection.plus(element): a new list with element added last. */
    public static List plusElement(java.util.Collection list, Object element) {
        java.util.ArrayList result = new java.util.ArrayList(list);
        result.add(element);
        return result;
    }

    /** Kotlin's Collection.plus(elements): a new list of list's elements followed by elements. */
    public static List plus(java.util.Collection list, Iterable elements) {
        java.util.ArrayList result = new java.util.ArrayList(list);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    /** Kotlin's distinct(): the distinct elements in first-seen order. */
    public static List distinct(Iterable items) {
        return kotlin.collections.CollectionsKt.distinct(items);
    }

    /** Kotlin's Collection.plus(element) for a single element: a new list with element added last. */
    public static java.util.ArrayList plus(java.util.Collection list, Object element) {
        java.util.ArrayList result = new java.util.ArrayList(list);
        result.add(element);
        return result;
    }

    /** Kotlin's Iterable.contains(element). */
    public static boolean contains(Iterable items, Object element) {
        if (items instanceof java.util.Collection) {
            return ((java.util.Collection) items).contains(element);
        }
        for (Object item : items) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** Adds every element of items to target (Kotlin's toCollection / addAll) and returns target. */
    public static java.util.Collection addAllTo(Iterable items, java.util.Collection target) {
        for (Object item : items) {
            target.add(item);
        }
        return target;
    }

    /** The elements of items followed by those of elements, in a new list (Kotlin's Iterable.plus). */
    public static java.util.ArrayList plusAll(Iterable items, java.util.Collection elements) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        result.addAll(elements);
        return result;
    }

    /** The elements in comparator order, in a new list; equal elements keep their order (Kotlin's sortedWith). */
    public static List sortedWith(Iterable items, java.util.Comparator comparator) {
        java.util.ArrayList sorted = new java.util.ArrayList();
        for (Object item : items) {
            sorted.add(item);
        }
        sorted.sort(comparator);
        return sorted;
    }

    /** The elements in a new HashSet (Kotlin's toHashSet). */
    public static java.util.HashSet toHashSet(Iterable items) {
        java.util.HashSet set = new java.util.HashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    /** The first n elements, in a new list (Kotlin's take). */
    public static <T> List<T> take(List<T> items, int n) {
        return new java.util.ArrayList<>(items.subList(0, Math.min(Math.max(n, 0), items.size())));
    }

    /** The distinct elements in first-seen order, in a new list. */
    public static <T> List<T> distinctItems(List<T> items) {
        return new java.util.ArrayList<>(new java.util.LinkedHashSet<>(items));
    }

    /** The elements in a new list that can be rearranged (Kotlin's toMutableList). */
    public static <T> List<T> rearranged(List<T> items) {
        return new java.util.ArrayList<>(items);
    }

    /** The element at index, or null when list is null or has none there (Kotlin's getOrNull). */
    public static Object getOrNull(int index, List list) {
        return list == null ? null : ListUtils.getOrNull(index, list);
    }
}
