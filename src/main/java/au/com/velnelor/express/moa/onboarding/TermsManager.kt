/*
 * Remembers which accounts have accepted the terms by storing a JSON object of SHA-256 hashes of
 * account names under the Pref key TERMS_ACCEPTED. acceptTermsForCurrentUser hashes the selected
 * account name and adds it only once. hasAcceptedTerms checks the selected account's hash against
 * the stored users.
 */
package au.com.velnelor.express.moa.onboarding

import app.session.AppSession
import android.text.TextUtils
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Pref
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object TermsManager {
    private val TAG = TermsManager::class.java.simpleName

    @JvmStatic
    fun hasAcceptedTerms(): Boolean {
        return if (Auth.hasSelectedAccount()) {
            val termsConditionsObject = getTermsObject()
            val users = termsConditionsObject?.users
            // False when no terms object is stored or when its users do not include this hash.
            users?.contains(AppUtils.sha256(AppSession.getSelectedAccount()?.name)) ?: false
        } else {
            false
        }
    }

    /**
     * Add to list of users who have accepted terms
     */
    private fun saveTermsAccepted(termsConditionsObject: TermsConditionsObject, hashedUserId: String) {
        termsConditionsObject.users.add(hashedUserId)
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.TERMS_ACCEPTED, GsonBuilder().create().toJson(termsConditionsObject))
    }

    fun getTermsObject(): TermsConditionsObject? {
        return try {
            au.com.velnelor.express.general.util.Pref.getString(Pref.Key.TERMS_ACCEPTED)?.let { termsJson ->
                Gson().fromJson(termsJson, TermsConditionsObject::class.java)
            }
        } catch (e: Exception) {
            au.com.velnelor.express.general.util.Pref.remove(Pref.Key.TERMS_ACCEPTED)
            null
        }
    }

    fun acceptTermsForCurrentUser() {
        AppSession.getSelectedAccount()?.name?.let {user ->
            if (!TextUtils.isEmpty(user)) {
                val hashedUserId = AppUtils.sha256(user)
                val termsConditionsObject = getTermsObject() ?: TermsConditionsObject()
                if (termsConditionsObject.users.contains(hashedUserId)) return  // Already accepted
                saveTermsAccepted(termsConditionsObject, hashedUserId)
            }
        }
    }
}
