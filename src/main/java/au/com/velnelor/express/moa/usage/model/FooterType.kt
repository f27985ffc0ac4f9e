/*
 * Lists the three footer kinds that a paginated usage list item can carry.
 */
package au.com.velnelor.express.moa.usage.model

enum class FooterType {
    DATA,
    LOADER,
    ERROR
}
