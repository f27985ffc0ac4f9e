/*
 * Success outcomes, of which ID_SHARED is the only one.
 */
package au.com.velnelor.express.moa.mids

enum class SuccessState {
    ID_SHARED
}
