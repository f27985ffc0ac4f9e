/*
 * Serializable holder for a list of user strings, empty until filled.
 */
package au.com.velnelor.express.moa.onboarding

import java.io.Serializable

class TermsConditionsObject : Serializable {
    val users: MutableList<String> =
        ArrayList()
}
