/*
 * Maps a data top-up addon to one of seven display states by matching its addon status, pricing
 * bundle type and trial status against each constant. The addon gets the first constant, in
 * declaration order, that matches all three; otherwise it gets INELIGIBLE.
 */
package au.com.velnelor.express.moa.entertainment.gamepath

import au.com.velnelor.portal.express.mobileapi.model.common.BundleType
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon
import au.com.velnelor.portal.express.mobileapi.model.entertainment.TrialStatusEnum

import kotlin.jvm.JvmStatic

/**
 * trialStatus lists every trial status the state accepts. A null entry matches an addon with no
 * trial info or no trial status, so ACTIVE covers both an expired trial and no trial at all.
 */
enum class GamePathStatus(
        val status: AddonStatusEnum?,
        private val bundleType: BundleType?,
        vararg val trialStatus: TrialStatusEnum?) {

    ACTIVE(AddonStatusEnum.ACTIVE, BundleType.OUT_OF_BUNDLE, TrialStatusEnum.EXPIRED, null),
    BUNDLE_ACTIVE(AddonStatusEnum.ACTIVE, BundleType.IN_BUNDLE, null),
    BUNDLE_INACTIVE(AddonStatusEnum.INACTIVE, BundleType.IN_BUNDLE, null),
    INACTIVE(AddonStatusEnum.INACTIVE, BundleType.OUT_OF_BUNDLE, TrialStatusEnum.EXPIRED, null),
    INELIGIBLE(AddonStatusEnum.INELIGIBLE, null, null),
    TRIAL_ACTIVE(AddonStatusEnum.ACTIVE, BundleType.OUT_OF_BUNDLE, TrialStatusEnum.ACTIVE),
    TRIAL_INACTIVE(AddonStatusEnum.INACTIVE, BundleType.OUT_OF_BUNDLE, TrialStatusEnum.INACTIVE);

    companion object {

        /**
         * Finds the matching state for a given addon.
         *
         * @return The matching state or [GamePathStatus.INELIGIBLE]
         */
        @JvmStatic
        fun findByAddon(addon: DataTopUpAddon?): GamePathStatus {
            // A null addon or null pricing info never matches, so it falls through to INELIGIBLE.
            // Example: an ACTIVE, OUT_OF_BUNDLE addon with trial status ACTIVE fails ACTIVE's list
            // (EXPIRED, null) and then matches TRIAL_ACTIVE.
            for (state in values()) {
                if (addon != null && state.status == addon.status &&
                        addon.pricingInfo != null && state.bundleType2 == addon.pricingInfo.bundleType) {
                    for (trial in state.trialStatus) {
                        if (trial == addon.trialInfo?.trialStatus) {
                            return state
                        }
                    }
                }
            }
            return INELIGIBLE
        }
    }

    /**
     * Read-only access to the private bundleType, which findByAddon compares.
     */
    val bundleType2
        get() = bundleType
}
