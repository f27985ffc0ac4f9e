/*
 * Maps a server add-on onto one Apple Music screen state. Each constant pairs a server status with
 * expected expired, trial and re-opt-in flags plus a button label. findMatching returns the
 * constant whose four criteria all match the add-on, or INVALID. No two constants share all four
 * criteria, so at most one can match and declaration order does not change the result.
 */
package au.com.velnelor.express.moa.entertainment.addons

import androidx.annotation.StringRes
import au.com.velnelor.express.moa.R
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum

/**
 * All possible Apple Music statuses.
 */
enum class AppleMusicStatus(
        val status: AddonStatusEnum,
        val isExpired: Boolean,
        val hasTrial: Boolean,
        val optInNotAllowed: Boolean,
        val hasExpiry: Boolean,
        val hasPrice: Boolean,
        /**
         * The button label to start or purchase the add-on.
         */
        @StringRes val buttonLabel: Int) {

    /**
     * hasExpiry and hasPrice take no part in matching; INVALID is also the fallback when nothing
     * matches.
     */
    INVALID(AddonStatusEnum.INELIGIBLE, false, false, false, false, false, R.string.invalid),

    START_TRIAL(AddonStatusEnum.TRIAL_INACTIVE, false, true, false, false, true, R.string.start_trial),

    TRIAL_ACTIVE_SUBSCRIBED(AddonStatusEnum.IN_TRIAL_AND_ACTIVE, false, true, false, true, false, R.string.invalid),

    /**
     * The two trial-inactive states differ only in optInNotAllowed.
     */
    TRIAL_ACTIVE_BEFORE_CR(AddonStatusEnum.IN_TRIAL_AND_INACTIVE, false, true, true, true, false, R.string.btn_disable_apple_music),

    TRIAL_ACTIVE_AFTER_CR(AddonStatusEnum.IN_TRIAL_AND_INACTIVE, false, true, false, true, false, R.string.btn_disable_apple_music),

    ACTIVE_SUBSCRIBED(AddonStatusEnum.ACTIVE, true, true, false, false, true, R.string.invalid),

    NO_TRIAL_ACTIVE_SUBSCRIBED(AddonStatusEnum.ACTIVE, false, false, false, false, true, R.string.invalid),

    INACTIVE_BEFORE_CR_UNSUBSCRIBED(AddonStatusEnum.INACTIVE, true, true, true, false, false, R.string.re_enable_apple_music),

    NO_TRIAL_INACTIVE_BEFORE_CR_UNSUBSCRIBED(AddonStatusEnum.INACTIVE, false, false, true, false, false, R.string.re_enable_apple_music),

    INACTIVE_UNSUBSCRIBED(AddonStatusEnum.INACTIVE, true, true, false, false, true, R.string.re_enable_apple_music),

    NO_TRIAL_INACTIVE_UNSUBSCRIBED(AddonStatusEnum.INACTIVE, false, false, false, false, true, R.string.re_enable_apple_music),

    NO_TRIAL_NEVER_ACTIVE(AddonStatusEnum.NEVER_ACTIVE, false, false, false, false, true, R.string.re_enable_apple_music);

    companion object {

        /**
         * Finds matching status
         */
        @JvmStatic
        fun findMatching(addOn: AddOn?) =
                AppleMusicStatus.values().find {
                    // A null add-on, or one failing isTrialOfferEligible, yields INVALID, and a
                    // null reOptInNotAllowed counts as false. For example, an ACTIVE add-on where
                    // hasTrialInfo and isExpired return true and reOptInNotAllowed is null matches
                    // ACTIVE_SUBSCRIBED.
                    addOn?.status == it.status && AddOnHelper.isTrialOfferEligible(addOn)
                    && AddOnHelper.hasTrialInfo(addOn.trialInfo) == it.hasTrial
                    && AddOnHelper.isExpired(addOn.trialInfo?.duration) == it.isExpired
                    && (addOn.reOptInNotAllowed ?: false) == it.optInNotAllowed
                } ?: INVALID
    }
}
