/*
 * Adds fixed prefixes to strings and tests digit strings with the Luhn checksum.
 */
@file:JvmName("StringUtilsKt")

package app.ui

fun String.prefixWithDollar(): String =
    "\$".plus(this)

fun String.prefixWithCountryCode(): String =
        "896102".plus(this)

fun String.isLuhnValid(isSim: Boolean): Boolean {
    var sum = 0
    var alternate = false
    var tempNum = this
    // For SIMs, a 13-character value first gets the same prefix as prefixWithCountryCode.
    if (isSim && tempNum.length == 13) {
        tempNum = "896102".plus(tempNum)
    }
    val numberLength = tempNum.length
    if (numberLength == 0) {
        return false
    }
    for(i in numberLength - 1 downTo 0) {
        var n = Character.getNumericValue(tempNum[i])
        if (alternate) {
            n *= 2
            if (n > 9) {
                // A doubled result above 9 becomes its digit sum, for example 14 gives 5.
                n = n % 10 + 1
            }
        }
        sum += n
        alternate = !alternate
    }
    return sum % 10 == 0
}
