package app.counter

/**
 * The one object that marks "no element here" where null is a valid element, e.g. the missing
 * neighbour of the first or last element of app.persistent.PersistentLinkedSet.
 */
class EmptyMarker private constructor() {
    companion object {
        @JvmField
        val instance = EmptyMarker()
    }
}
