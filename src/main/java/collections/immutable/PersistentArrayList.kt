/*
 * An immutable list backed by one array: no method writes to the array it holds, so each change
 * returns a new list and the receiver stays as it was. Appending one element and set copy the
 * array directly. Other changes go through mutate, which copies the items into a Builder (an
 * ArrayList), edits that and builds a fresh array. addAll, remove and removeWhere return this when
 * they would change nothing.
 */
package collections.immutable

/**
 * A [PersistentList] over one array: every change copies the array, so lists handed out before
 * stay as they were.
 */
internal class PersistentArrayList<E>(private val elements: Array<Any?>) : AbstractList<E>(), PersistentList<E> {
    override val size: Int get() = elements.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        app.counter.checkElementIndex(index, size)
        return elements[index] as E
    }

    /**
     * From size 3 the copy has length 4, and the element goes into index 3.
     */
    override fun add(element: E): PersistentList<E> = PersistentArrayList(elements.copyOf(size + 1).also { it[size] = element })

    /**
     * elements here is the parameter, which hides the backing array.
     */
    override fun addAll(elements: Collection<E>): PersistentList<E> =
        if (elements.isEmpty()) this else mutate { it.addAll(elements) }

    override fun set(index: Int, element: E): PersistentList<E> {
        app.counter.checkElementIndex(index, size)
        return PersistentArrayList(elements.copyOf().also { it[index] = element })
    }

    override fun add(index: Int, element: E): PersistentList<E> {
        // The bound is size + 1 because an insert may also go at index size, the end.
        app.counter.checkElementIndex(index, size + 1)
        return mutate { it.add(index, element) }
    }

    override fun removeAt(index: Int): PersistentList<E> {
        app.counter.checkElementIndex(index, size)
        return mutate { it.removeAt(index) }
    }

    override fun remove(element: E): PersistentList<E> =
        if (indexOf(element) < 0) this else mutate { it.remove(element) }

    override fun removeAll(elements: Collection<E>): PersistentList<E> = removeWhere { it in elements }

    override fun removeWhere(predicate: (E) -> Boolean): PersistentList<E> =
        if (none(predicate)) this else mutate { it.removeAll(predicate) }

    override fun builder(): PersistentList.ListBuilder<E> = Builder(this)

    private inline fun mutate(change: (MutableList<E>) -> Unit): PersistentList<E> =
        Builder(this).also(change).build()

    private class Builder<E>(items: Collection<E>) : ArrayList<E>(items), PersistentList.ListBuilder<E> {
        override fun build(): PersistentList<E> = PersistentArrayList(toArray())
    }

    companion object {
        /**
         * One instance serves every element type, since it holds nothing.
         */
        private val EMPTY = PersistentArrayList<Nothing>(emptyArray())

        fun <E> empty(): PersistentList<E> = EMPTY
    }
}
