/*
 * Exposes an item sequence; count walks the whole sequence on every read.
 */
package R

interface CountableSequence<T> {
    val items: Sequence<T>

    val count
        get() = items.count()
}
