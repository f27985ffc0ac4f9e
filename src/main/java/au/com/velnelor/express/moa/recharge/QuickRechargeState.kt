/*
 * Turns a nullable string into one of three states, with OFF returned for null or any unmatched
 * value.
 */
package au.com.velnelor.express.moa.recharge

enum class QuickRechargeState(val value: String?) {
    BOTTOM("bottom"),
    OFF(null),
    TOP("top");

    companion object {
        fun fromValue(value: String?): QuickRechargeState {
            return values().find { it.value == value } ?: OFF
        }
    }
}
