/*
 * Three constants naming onboarding introduction states; they carry no data.
 */
package au.com.velnelor.express.moa.onboarding

enum class IntroductionState {
    AUTO_ACCOUNT_AFTER_TOKEN,
    AUTO_ACCOUNT_BEFORE_TOKEN,
    SERVICE_SELECTION
}
