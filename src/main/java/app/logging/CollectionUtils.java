/*
 * Null-tolerant helpers over collections, arrays and maps, with a small Predicate interface as the
 * test shared by the match, filter and find methods. A null iterable or collection is read as
 * empty through orEmpty. A null predicate makes each method return its default: true for allMatch,
 * false for anyMatch and an empty result for filtering.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class CollectionUtils {

    public interface Predicate<T> {
        boolean apply(T value);
    }

    /**
     * An empty or null iterable gives true, since no element fails the test.
     */
    public static <T> boolean allMatch(Iterable<T> iterable, Predicate<? super T> predicate) {
        if (predicate != null) {
            Iterator it = orEmpty(iterable).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!predicate.apply((T) next)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static <T> boolean anyMatch(Iterable<T> iterable, Predicate<? super T> predicate) {
        if (predicate != null) {
            Iterator it = orEmpty(iterable).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (predicate.apply((T) next)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * A null element gives false without reading the array; otherwise the array must not be null,
     * and each entry is compared with element.equals.
     */
    public static boolean containsElement(Object[] array, Object element) {
        if (element != null) {
            for (Object obj : array) {
                if (element.equals(obj)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static <T> Iterable<T> orEmpty(Iterable<T> iterable) {
        return iterable == null ? Collections.emptyList() : iterable;
    }

    /**
     * Returns a new ArrayList holding the matches in iteration order; the input collection is not
     * modified here.
     */
    public static <T> Collection<T> filterCollection(Collection<T> collection, Predicate<? super T> predicate) {
        Collection<T> collection2 = new ArrayList<>();
        if (predicate != null) {
            for (T next : orEmpty(collection)) {
                if (predicate.apply(next)) {
                    collection2.add(next);
                }
            }
        }
        return collection2;
    }

    /**
     * Filters the whole collection before taking the first match, so the predicate runs on every
     * element; gives null when nothing matches or the predicate is null.
     */
    public static <T> T findFirst(Collection<T> collection, Predicate<? super T> predicate) {
        Collection<T> filterCollection = filterCollection(collection, predicate);
        if (filterCollection.isEmpty()) {
            return null;
        }
        return filterCollection.iterator().next();
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }
}
