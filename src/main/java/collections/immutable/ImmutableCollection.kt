package collections.immutable

/**
 * A generic immutable collection of elements. Methods, that involve modification of the collection,
 * are not supported.
 *
 * @param E the type of elements contained in the collection. The collection is covariant on its element type.
 */
public interface ImmutableCollection<out E> : Collection<E>
