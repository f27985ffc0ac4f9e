/*
 * Pairs each plan variant constant with a fixed text label exposed as value; the constant names
 * and labels do not always match.
 */
package au.com.velnelor.express.moa.plan.model

enum class PlanVariant(val value: String) {
    VELNELOR_CHOICE("Velnelor Choice"),
    PARENT("Velnelor Family Plan"),
    CHILD("Velnelor Family SIM"),
    COMPANION("Velnelor Kids Plan"),
    BUSINESS_CONNECT_PRIMARY("Business Connect Plan"),
    BUSINESS_CONNECT_SIM("Business Connect SIM"),
    COMPANION_TEAM("Team Plan")
}
