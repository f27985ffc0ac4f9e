/*
 * Lists the experiment variables whose values are string lists, pairing each with a key and a
 * default list. Every entry defaults to an empty list. Keys need not match entry names; for
 * example, SHOP_CONTENT_CATEGORIES_FIXED uses "shop_content_sections_fixed".
 */
package au.com.velnelor.express.moa.apptimize

enum class ApptimizeListOfStrings(val dynamicKey: String, val value: List<String>) {
    FOR_YOU_TAB_TITLES("for_you_tab_titles", emptyList()),
    SHOP_CONTENT_CATEGORIES_FIXED("shop_content_sections_fixed", emptyList()),
    SHOP_CONTENT_CATEGORIES_POSTPAID("shop_content_sections_postpaid", emptyList()),
    SHOP_CONTENT_CATEGORIES_PREPAID("shop_content_sections_prepaid", emptyList()),
    WALK_ME_SURVEY_PARTICIPATION("walk_me_survey_participation_limits", emptyList())
}
