package au.com.velnelor.express.general.util

import android.text.TextUtils
import android.util.Patterns

object EmailMasker {
    /**
     * maskEmailWith: masks an email address using a regex
     * @param
     *     email : email address to mask
     *     maskingString : string that will be used in masked output
     * @return masked email in string format, or null when the email is not valid
     */
    @JvmStatic
    @JvmOverloads
    fun maskEmailWith(
        email: String?,
        maskingString: String = "*",
    ): String? {
        return if (isValidEmail(email)) {
            email?.replace("(?<=.).(?=[^@]*?.@)".toRegex(), maskingString)
        } else {
            null
        }
    }

    /**
     * maskEmailAddresses: masks any email id with symbol *
     * @param
     *     input : string which might contain email id(s)
     * @return masked input
     */
    @JvmStatic
    fun maskEmailAddresses(input: String?): String? {
        var output = input
        if (!input.isNullOrEmpty()) {
            val matcher = Patterns.EMAIL_ADDRESS.matcher(input)
            while (matcher.find()) {
                val matcherGroup = matcher.group()
                val maskedEmail = maskEmailWith(matcherGroup)
                if (maskedEmail != null) {
                    // This replaces every literal occurrence, and the matcher scans the unchanged
                    // input, so its positions stay valid.
                    output = output?.replace(matcherGroup, maskedEmail)
                }
            }
        }
        return output
    }

    @JvmStatic
    private fun isValidEmail(email: String?): Boolean = !TextUtils.isEmpty(email) &&
        Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
