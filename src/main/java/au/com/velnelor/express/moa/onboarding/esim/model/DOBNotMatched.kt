package au.com.velnelor.express.moa.onboarding.esim.model

/**
 * The date of birth entered does not match the order's. EsimVerifyDOBFragment keeps the user on
 * the form with its inline error, so only the texts differ from the base defaults.
 */
class DOBNotMatched : EsimError() {
    init {
        titleRes = R.string.esim_dob_not_matched_title
        contentRest = R.string.esim_dob_not_matched_message
    }
}
