/*
 * Pairs each of two section tag kinds with its lowercase string.
 */
package au.com.velnelor.express.common.messaging.model

enum class SectionTagsType(val type: String) {
    POSTCODE("postcode"),
    RATE_PLAN("rate_plan")
}
