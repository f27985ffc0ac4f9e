package collections.immutable

/**
 * A generic immutable set of elements. Methods that involve modification of the set are not supported.
 *
 * @param E the type of elements contained in the set. The set is covariant on its element type.
 */
public interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
