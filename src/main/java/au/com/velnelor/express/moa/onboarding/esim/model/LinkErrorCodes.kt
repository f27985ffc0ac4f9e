/*
 * Maps error code strings from the service to EsimError subclasses. Each constant holds one or
 * more codes, and getError finds the constant that owns a code, builds the matching error and
 * stamps the raw code on it. Constants with a single code get their own error types, while
 * FATAL_ERRORS and RETRYABLE_ERRORS group many codes under one generic error each.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

enum class LinkErrorCodes(vararg val codes: String) {

    TOKEN_NOT_FOUND("ESIM:00001"),
    DOB_BLANK_DEFAULT("ESIM:00002"),
    DOB_NOT_MATCHED("ESIM:00003"),
    TOKEN_ALREADY_DOWNLOADED("ESIM:00006"),
    TOKEN_LOCKED("ESIM:00008"),
    TOKEN_EXPIRED_NEW_LINK("ESIM:00009"),
    TOKEN_EXPIRED("ESIM:00010"),

    FATAL_ERRORS("ESIM:00004",
            "ESIM:00005",
            "ESIM:00007",
            "ESIM:00011",
            "ESIM:00013",
            "ESIM:00014",
            "ESIM:00017",
            "ESIM:00021",
            "ESIM:00024",
            "ESIM:00025",
            "ESIM:00031"),

    RETRYABLE_ERRORS("ESIM:00012",
            "ESIM:00015",
            "ESIM:00018",
            "ESIM:00019",
            "ESIM:00020",
            "ESIM:00022",
            "ESIM:00023",
            "ESIM:00027")
    ;

    companion object {
        @JvmStatic
        fun getError(errorCode : String) : EsimError? {
            var error : EsimError? = null

            // Scans the constants in declaration order and takes the first whose codes contain the
            // input, so a code listed twice would resolve to the earlier constant.
            LinkErrorCodes.values()
                .firstOrNull() {
                    errorCode in it.codes
                }.let {
                    // An unknown code leaves it null, which falls to else, so getError returns
                    // null; for example, "ESIM:00015" matches RETRYABLE_ERRORS and yields
                    // ErrorRetryable.
                    error = when (it) {
                        TOKEN_NOT_FOUND -> NotFoundError()
                        DOB_NOT_MATCHED -> DOBNotMatched()
                        DOB_BLANK_DEFAULT -> DOBBlankOrDefault()
                        TOKEN_EXPIRED -> LinkExpiredError()
                        TOKEN_EXPIRED_NEW_LINK -> LinkExpiredNewLinkError()
                        TOKEN_LOCKED -> TokenLocked()
                        TOKEN_ALREADY_DOWNLOADED -> AlreadyDownloadedError()
                        RETRYABLE_ERRORS -> ErrorRetryable()
                        FATAL_ERRORS -> ErrorFatal()
                        else -> null
                    }
                }

            // Keeps the exact code, so a grouped error such as ErrorFatal still carries which of
            // its codes was received.
            error?.errorCode = errorCode

            return error;
        }
    }
}
