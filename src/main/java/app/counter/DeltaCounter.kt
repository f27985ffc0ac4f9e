/*
 * Holds a mutable integer count that += increases in place by any delta.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    operator fun plusAssign(that: Int) {
        count += that
    }
}
