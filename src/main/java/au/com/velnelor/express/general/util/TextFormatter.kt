/*
 * String helpers for display text: amounts, phone numbers with 61, 04 or 0 prefixes, highlighting
 * a search match, and stripping whitespace, parentheses, mobile numbers and ".00" cents. The phone
 * helpers build on one another. normalizeMobileNumber rewrites a 614 prefix and then calls
 * formatPhoneNumber, and toCompactInternational removes whitespace from toInternationalNumber's
 * result. Every function that accepts null returns null for it.
 */
package au.com.velnelor.express.general.util

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object TextFormatter {

    @JvmStatic
    fun joinLines(stringList: List<String>?): String? {

        // An empty list gives an empty string.
        return stringList?.joinToString("\n")
    }

    @JvmStatic
    fun formatAmount(amount: String?): String? {

        var amountStr = amount

        if (!amount.isNullOrEmpty()) {

            // A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
            var bigDecimal = BigDecimal(amount)
            // Extra decimals are truncated toward floor, so "12.009" becomes 12.00.
            bigDecimal = bigDecimal.setScale(2, RoundingMode.FLOOR)
            // This is the fractional part as whole cents, for example 12.50 gives 0.50, which
            // moves right two places to 50.
            val decimalPart =
                bigDecimal.subtract(bigDecimal.setScale(0, RoundingMode.FLOOR))
                    .movePointRight(bigDecimal.scale()).toInt()

            amountStr = if (decimalPart == 0) {
                // Whole amounts drop their decimals, so "12.009" returns "12" and "12.50" returns
                // "12.50".
                bigDecimal.toInt().toString()
            } else {
                bigDecimal.toString()
            }
        }

        return amountStr
    }

    @JvmStatic
    fun formatPhoneNumber(mobileNum: String?): String? {

        if (mobileNum.isNullOrEmpty()) {
            return null
        }

        // Any string containing spaces, '+' or other non-digits is returned unchanged, so only
        // bare digit strings are grouped.
        if (!TextUtils.isDigitsOnly(mobileNum)) {
            return mobileNum
        }

        val phoneNum = removeWhitespace(mobileNum)?.replace("\\+".toRegex(), "")
            ?: return null

        var num1 = ""
        var num2 = ""
        var num3 = ""
        var num4 = ""
        val phoneNumLength = phoneNum.length

        // Grouping by prefix: "61412345678" becomes "61 412 345 678", "0412345678" becomes "0412
        // 345 678" and "0298765432" becomes "02 9876 5432". Digits past the last group's limit are
        // dropped.
        return when {
            // International format
            phoneNum.startsWith("61") -> {

                num1 = phoneNum.substring(0, 2)

                if (phoneNumLength > 2) {
                    num2 = phoneNum.substring(2, if (phoneNumLength < 5) phoneNumLength else 5)
                }
                if (phoneNumLength > 5) {
                    num3 = phoneNum.substring(5, if (phoneNumLength < 8) phoneNumLength else 8)
                }
                if (phoneNumLength > 8) {
                    num4 = phoneNum.substring(8, if (phoneNumLength < 11) phoneNumLength else 11)
                }
                "%s %s %s %s".format(num1, num2, num3, num4)
            }

            // Mobile
            phoneNum.startsWith("04") -> {

                num1 = phoneNum.substring(0, if (phoneNumLength < 4) phoneNumLength else 4)

                if (phoneNumLength > 4) {
                    num2 = phoneNum.substring(4, if (phoneNumLength < 7) phoneNumLength else 7)
                }

                if (phoneNumLength > 7) {
                    num3 = phoneNum.substring(7, if (phoneNumLength < 10) phoneNumLength else 10)
                }
                "%s %s %s".format(num1, num2, num3)
            }

            // Landline
            phoneNum.startsWith("0") -> {

                num1 = phoneNum.substring(0, if (phoneNumLength < 2) phoneNumLength else 2)

                if (phoneNumLength > 2) {
                    num2 = phoneNum.substring(2, if (phoneNumLength < 6) phoneNumLength else 6)
                }

                if (phoneNumLength > 6) {
                    num3 = phoneNum.substring(6, if (phoneNumLength < 10) phoneNumLength else 10)
                }
                "%s %s %s".format(num1, num2, num3)
            }

            else -> return mobileNum
        }.trim()
    }

    @JvmStatic
    fun highlightMatch(content: String?, match: String?): String? {

        if (content.isNullOrEmpty() || match.isNullOrEmpty()) {
            return content
        }

        // The comparison ignores case and whitespace. The default locale is used for uppercasing.
        val contentTrimmed = removeWhitespace(content)?.uppercase(Locale.getDefault())
        val matchTrimmed = removeWhitespace(match)?.uppercase(Locale.getDefault())

        if (matchTrimmed != null && contentTrimmed != null) {
            // Only the first match in the stripped text is located.
            val indexStart = contentTrimmed.indexOf(matchTrimmed)

            if (indexStart >= 0) {
                val indexEnd = indexStart + matchTrimmed.length

                val indices = mutableListOf<Int>()
                val whitespace = "\\s".toRegex()
                var n = -1
                while (true) {
                    // This collects the index of every whitespace character in the original
                    // content, in ascending order.
                    n = whitespace.find(content, n + 1)?.range?.first ?: -1
                    if (n >= 0) {
                        indices.add(n)
                    } else {
                        break
                    }
                }

                var adjIndexStart = indexStart
                var adjIndexEnd = indexEnd

                // Map the whitespace-free indices back onto the original text
                for (i in indices) {
                    // Each whitespace at or before an index shifts it right by one. For content
                    // "AB CD" and match "bc", the stripped range 1..3 becomes 1..4, giving "B C".
                    if (i <= adjIndexStart) adjIndexStart++
                    if (i <= adjIndexEnd) adjIndexEnd++
                }
                val original = content.substring(adjIndexStart, adjIndexEnd)
                val replace = "<b>%s</b>".format(original)
                // Every occurrence of the matched original text is wrapped in <b> tags, not only
                // the located one.
                return content.replace(original, replace)
            }
        }

        return content
    }

    @JvmStatic
    fun removeWhitespace(text: String?): String? {
        return text?.replace("\\s+".toRegex(), "")
    }

    @JvmStatic
    fun removeParentheses(text: String): String {
        // Non-greedy, so each "(...)" group is removed separately: "a (b) c (d)" becomes "a  c ".
        return text.replace("\\(.*?\\)".toRegex(), "")
    }

    @JvmStatic
    fun stripMobileNumber(text: String?): String? {
        return if (text.isNullOrEmpty()) {
            text
        } else {
            // Removes each digit run starting with 04 or 614, so "Call 0412345678 now" becomes
            // "Call  now".
            text.replace("((04|614)[0-9]+)".toRegex(), "")
        }
    }

    @JvmStatic
    fun stripCents(price: String?): String? {
        return if (price != null && price.endsWith(".00")) {
            // "10.00" becomes "10"; "10.50" is returned unchanged.
            price.substring(0, price.length - 3)
        } else {
            price
        }
    }

    @JvmStatic
    fun normalizeMobileNumber(number: String?): String? {
        // Convert a 614 prefix to the local 04 form before formatting
        var n = number

        if (!n.isNullOrEmpty() && n.startsWith("614")) {
            // For example "61412345678" becomes "0412345678", which then formats as "0412 345
            // 678".
            n = "04%s".format(n.substring(3))
        }

        return formatPhoneNumber(n)
    }

    @JvmStatic
    fun toInternationalNumber(number: String?): String? {
        if (number.isNullOrEmpty()) {
            return number
        }

        return when {
            // The leading 0 is replaced with 61: "0412345678" becomes "61412345678". A "0061"
            // prefix loses its first two zeros.
            number.startsWith("04") -> "61%s".format(number.substring(1))
            number.startsWith("0061") -> number.substring(2)
            else -> number
        }
    }

    @JvmStatic
    fun toCompactInternational(number: String?): String? {
        // Spaces are removed after conversion: "0412 345 678" becomes "61412 345 678" and then
        // "61412345678".
        return removeWhitespace(toInternationalNumber(number))
    }
}
