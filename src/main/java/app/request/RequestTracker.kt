/*
 * Global counter that changes only through increment and reset, plus a freely writable message
 * string.
 */
package app.request

object RequestTracker {

    @JvmStatic
    var count: Int = 0
        private set

    @JvmStatic
    var message = ""

    @JvmStatic
    fun increment() {
        count++
    }

    @JvmStatic
    fun reset() {
        count = 0
    }
}
