package collections.immutable

/**
 * A read-only list with elements of type [E] that provides operations for deriving modified versions of the list.
 *
 * @param E the type of elements contained in the list. The list is covariant on its element type.
 */
public interface PersistentList<out E> : ImmutableList<E> {

    /**
     * Returns a new list with the specified [element] appended to the end.
     */
    public fun add(element: @UnsafeVariance E): PersistentList<E>

    /**
     * Returns a new list with all elements from the specified [elements] collection appended to the end.
     */
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    /**
     * Returns a new list with the element at the specified [index] replaced with the new [element].
     */
    public fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    /**
     * Returns a new list with the [element] inserted at the specified [index].
     */
    public fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    /**
     * Returns a new list with the element at the specified [index] removed.
     */
    public fun removeAt(index: Int): PersistentList<E>

    /**
     * Returns a new list with the first occurrence of the specified [element] removed.
     */
    public fun remove(element: @UnsafeVariance E): PersistentList<E>

    /**
     * Returns a new list with all elements in the specified [elements] collection removed.
     */
    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    /**
     * Returns a new list with all elements that match the given [predicate] removed.
     */
    public fun removeWhere(predicate: (E) -> Boolean): PersistentList<E>


    /**
     * Provides a functionality to work with the persistent list as a mutable list.
     */
    public fun builder(): ListBuilder<@UnsafeVariance E>

    /**
     * A list which provides functionality to work with a persistent list as a mutable list.
     *
     * When the modifications of the builder's list are completed, use [build] function to obtain the result persistent list.
     */
    public interface ListBuilder<E> : MutableList<E> {

        /**
         * Creates a new persistent list from builder's contents.
         */
        public fun build(): PersistentList<E>
    }
}
