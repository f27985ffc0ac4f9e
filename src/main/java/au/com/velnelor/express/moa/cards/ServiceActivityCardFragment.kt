/*
 * Enumerates the four kinds of service card by category.
 */
package au.com.velnelor.express.moa.cards

enum class CardType {
    POSTPAID,
    PREPAID,
    FETCH_TV,
    FIXED
}
