/*
 * Lists the two onboarding modes, STANDALONE_ENROLLMENT and MANAGE_ID.
 */
package au.com.velnelor.express.moa.mids

enum class OnboardingType{
    STANDALONE_ENROLLMENT,
    MANAGE_ID
}
