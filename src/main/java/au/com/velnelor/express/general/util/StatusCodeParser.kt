/*
 * Pulls a status code out of text such as a URL by collecting every digit run and keeping only the
 * last one.
 */
package au.com.velnelor.express.general.util

import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

class StatusCodeParser {

    companion object {

        /**
         * Returns the last number in [addr] if it lies between 200 and 9999, else an empty string.
         */
        @JvmStatic
        fun extractStatusCode(addr: String?): String {
            if (addr.isNullOrBlank()) return ""

            val regex = Pattern.compile("(\\d+)")
            val m = regex.matcher(addr)
            val matches: ArrayList<String> = java.util.ArrayList<String>()
            while (m.find()) {
                matches.add(m.group())
            }
            if (matches.size > 0) {
                // A digit run too long for Int gives null and so "". Example: "/v2/orders/404"
                // yields ["2","404"] and returns "404"; "0404" passes as 404, but the raw "0404"
                // is returned.
                val toCheck = matches.last().toIntOrNull() ?: return ""
                if (toCheck in 200..9999) {
                    return matches.last()
                }
            }
            return ""
        }
    }

}
