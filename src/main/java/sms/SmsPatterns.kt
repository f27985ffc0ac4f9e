/*
 * Holds the shared pattern for a standalone run of four to six digits.
 */
package sms

import java.util.regex.Pattern

object SmsPatterns {
    private val PIN_PATTERN: Pattern = Pattern.compile("(\\b\\d{4,6}\\b)")
    val pinPattern: Pattern
        get() = PIN_PATTERN
}
