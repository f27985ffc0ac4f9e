/*
 * Gives read access to an email and a password; CreateAccountFragment implements it from its form.
 */
package au.com.velnelor.express.moa.onboarding

interface AccountCredentials {
    fun getPassword(): String
    fun getEmail(): String
}
