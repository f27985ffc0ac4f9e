package collections.immutable

/**
 * An immutable set of elements of type [E] that provides operations for creating modified versions of the set.
 */
public interface PersistentSet<out E> : ImmutableSet<E> {

    /**
     * Returns a set with the specified [element] added.
     */
    public fun add(element: @UnsafeVariance E): PersistentSet<E>

    /**
     * Returns a set with the specified [element] removed.
     */
    public fun remove(element: @UnsafeVariance E): PersistentSet<E>
}
