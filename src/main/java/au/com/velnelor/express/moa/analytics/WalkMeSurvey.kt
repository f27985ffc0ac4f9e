/*
 * Decides whether to show an ABBI survey after a user action. triggerSurveys reads participation
 * entries from FeatureFlags and finds those whose first comma field names the given Type. For each
 * match it fires the trigger named in the third field, with a chance set by the second field.
 */
package au.com.velnelor.express.moa.analytics

import abbi.io.abbisdk.ABBI
import app.featureflags.FeatureFlags
import java.util.Random
import kotlin.jvm.JvmStatic

/**
 * Main class to perform WalkMe's Feedback & Surveys.
 */
object WalkMeSurvey {

    /**
     * Survey types.
     */
    enum class Type(val key: String) {
        BILL("Bill Payment"),
        EXTENSION("Extension"),
        RECHARGE("Recharge"),
        DYD("DYD");

        companion object {
            /**
             * This matches the display key, not the enum name, so "Bill Payment" gives BILL and an
             * unknown key gives null.
             */
            fun fromKey(key: String) = entries.firstOrNull() { type: Type -> type.key == key }
        }
    }

    /**
     * Trigger surveys with the given type.
     */
    @JvmStatic
    fun triggerSurveys(type: Type?) {
        if (type == null) return
        FeatureFlags.getWalkMeSurveyParticipation()?.let {
            for (entry in it) {
                val values = entry.split(",")
                // Entries with fewer than three fields are skipped and extra fields are ignored. A
                // non-numeric second field makes toInt throw.
                if (values.size >= 3) {
                    val keyType = Type.fromKey(values[0])
                    if (keyType != null && keyType == type) {
                        val percentage: Int = entry.split(",")[1].toInt()
                        // The draw is 0..100 and the survey fires when it is below the percentage,
                        // so 25 fires on draws 0 to 24 and 0 never fires.
                        if (Random().nextInt(101) < percentage) {
                            triggerSurvey(entry.split(",")[2])
                        }
                    }
                }
            }
        }
    }

    /**
     * Call WalkMe's trigger and show survey.
     */
    fun triggerSurvey(triggerName: String) {
        ABBI.trigger(triggerName)
    }
}
