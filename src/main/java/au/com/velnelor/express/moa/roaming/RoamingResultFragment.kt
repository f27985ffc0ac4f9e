/*
 * Builds result screens for a roaming change by packing a Result into the fragment's arguments.
 * newInstance picks the wording from the result type and the change made. newPendingInstance gives
 * a neutral screen for a change that is still being made.
 */
package au.com.velnelor.express.moa.roaming

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.roaming.RoamingSettingBccFragment.RoamingType

/**
 * The result of a roaming settings change: what was changed on success, the failure text on
 * failure, or the pending text while an earlier change is still being made.
 */
class RoamingResultFragment : ResultFragment() {

    companion object {
        /**
         * JvmStatic lets Java callers write RoamingResultFragment.newInstance without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(type: Result.ResultType, roamingType: RoamingType): RoamingResultFragment =
            RoamingResultFragment().withArguments(
                if (type == Result.ResultType.SUCCESS) {
                    // On success the title comes from the change's resultRes and the body from its
                    // messageRes; for ROAMING_OFF these are roaming_type_roaming_off_result and
                    // roaming_type_roaming_off_message.
                    Result(type, roamingType.resultRes).apply {
                        setContent(roamingType.messageRes)
                        setPrimaryButton(R.string.done)
                    }
                } else {
                    // Every type other than SUCCESS, NEUTRAL and WARNING included, gets the same
                    // failure wording, and roamingType is not used.
                    Result(type, R.string.roaming_change_failed).apply {
                        setContent(R.string.roaming_change_failed_content)
                        setPrimaryButton(R.string.done)
                    }
                }) as RoamingResultFragment

        /**
         * The pending screen takes no change type, so its text is the same whichever change is
         * waiting.
         */
        @JvmStatic
        fun newPendingInstance(): RoamingResultFragment =
            RoamingResultFragment().withArguments(
                Result(Result.ResultType.NEUTRAL, R.string.roaming_change_pending).apply {
                    setContent(R.string.roaming_change_pending_content)
                    setPrimaryButton(R.string.done)
                }) as RoamingResultFragment
    }
}
