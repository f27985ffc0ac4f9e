package validation

import java.util.regex.Pattern

/** A field whose value must match a pattern. */
interface PasswordInput : ValueHolder {
    val pattern: Pattern

    /** Whether the whole of [value] matches [pattern]. */
    fun matchesPattern(value: String): Boolean = pattern.matcher(value).matches()
}
