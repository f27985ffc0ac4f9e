/*
 * Lists the bonus data card variants, each mapped to a fixed lowercase string key that getValue
 * returns.
 */
package au.com.velnelor.express.moa.cards

enum class BonusDataVariants constructor(private val value: String) {

    DEFAULT_NO_ACTIVITY_CARD("default_no_activity_card"),
    ACTIVITY_CARD_DEEP_LINK_ADDONS("activity_card_deeplink_addons"),
    ACTIVITY_CARD_WEB_SOLUTION("activity_card_web_solution");

    fun getValue(): String {
        return value
    }

    companion object
}
