/*
 * Each constant pairs an ID document kind with its text label.
 */
package au.com.velnelor.express.gomo.portin.model

enum class IdType(val text: String) {
    DRIVERS_LICENSE("DriversLicence"),
    INTERNATIONAL_PASSPORT("InternationalPassport"),
    PASSPORT("Passport")
}
