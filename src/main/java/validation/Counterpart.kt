package validation

/** A field paired with another that must hold the same value (a password and its confirmation). */
interface Counterpart<T : ValueHolder> : ValueHolder {
    val counterpart: T?

    /** True without a counterpart or while it is empty, else when both values are equal. */
    fun isMatching(): Boolean {
        val other = counterpart?.value
        return other.isNullOrEmpty() || other == value
    }

    /** The check that the field's own rules leave to its counterpart: [isMatching]. */
    val isSecondaryValid: Boolean
        get() = isMatching()
}
