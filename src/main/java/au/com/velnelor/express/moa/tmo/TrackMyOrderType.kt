/*
 * Order categories for Track My Order, with tmoName used as the analytics label.
 */
package au.com.velnelor.express.moa.tmo

enum class TrackMyOrderType(val tmoName: String) {
    BROADBAND_AND_NBN("Broadband and nbn"), FETCH("Fetch"), MOBILE("Mobile");
}
