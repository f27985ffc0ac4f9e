package collections.immutable

/**
 * An immutable map of keys and values whose modified versions are created through a [MapBuilder].
 */
public interface PersistentMap<K, out V> : Map<K, V> {

    /**
     * Provides a functionality to work with the persistent map as a mutable map.
     */
    public fun builder(): MapBuilder<K, @UnsafeVariance V>

    /**
     * A map which provides functionality to work with a persistent map as a mutable map.
     *
     * When the modifications of the builder's map are completed, use [build] function to obtain the result persistent map.
     */
    public interface MapBuilder<K, V> : MutableMap<K, V> {

        /**
         * Creates a new persistent map from builder's contents.
         */
        public fun build(): PersistentMap<K, V>
    }
}
