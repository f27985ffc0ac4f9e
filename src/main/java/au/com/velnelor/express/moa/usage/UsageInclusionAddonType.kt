/*
 * Enumerates the kinds of usage inclusions and add-ons, including bolt-ons and slowed data.
 */
package au.com.velnelor.express.moa.usage

enum class UsageInclusionAddonType {
    TALK,
    TEXT,
    BOLT_ON_INTERNATIONAL_MINUTES,
    BOLT_ON_OTHER,
    BOLT_ON_ROAMING,
    BOLT_ON_UDD,
    SLOWED_DATA
}
