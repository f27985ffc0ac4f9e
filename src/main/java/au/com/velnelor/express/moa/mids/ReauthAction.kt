/*
 * MANAGE_ID is sent as an intent extra to EnrollmentActivity.
 */
package au.com.velnelor.express.moa.mids

enum class ReauthAction{
    SHARE_ID,
    MANAGE_ID
}
