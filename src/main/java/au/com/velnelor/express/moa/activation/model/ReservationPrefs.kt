/*
 * Two reservation preferences, which are serializable through java.lang.Enum.
 */
package au.com.velnelor.express.moa.activation.model

enum class ReservationPrefs {
    Primary,
    Secondary
}
