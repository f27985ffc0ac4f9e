/*
 * Lists the loading stages; enrollment passes DVS_CHECK once a scan finishes.
 */
package au.com.velnelor.express.moa.mids

enum class LoadingState {
    DVS_CHECK, BUILD_ID, ID_READY, REAUTHENTICATE, VERIFYING_IDENTITY, VERIFIED
}
