/*
 * Caches two customer profiles in memory on top of copies stored as JSON in the current user's
 * data. Each getter decodes the stored JSON lazily whenever its field is null. The save methods
 * write the JSON first and then the in-memory value. clearProfileCache only drops the in-memory
 * copies. The other accessors read values from these profiles, falling back to defaults when a
 * value is absent. Saving the multi-service profile also recomputes the analytics id, because
 * AnalyticsTokenManager picks its fallback service from this profile.
 */
package app.session2

import app.logging.JsonUtils
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.portal.express.mobileapi.model.common.MarketSegment
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails
import com.google.gson.GsonBuilder
import java.util.Locale
import kotlin.jvm.JvmStatic

object ProfileCache {

    @JvmStatic
    var multiServiceProfile: MultiServiceProfile? = null
        get() {
            // If the stored data is absent or fails to decode, the field stays null and decoding
            // is tried again on the next read.
            if (field == null) {
                field = JsonUtils.fromJsonOrNull(
                    Auth.getCurrentUserData(Auth.Key.MULTI_SERVICE_PROFILE),
                    MultiServiceProfile::class.java
                )
            }
            return field
        }
        private set

    @JvmStatic
    var customerProfileDetails: CustomerProfileDetails? = null
        get() {
            if (field == null) {
                field = JsonUtils.fromJsonOrNull(
                    Auth.getCurrentUserData(Auth.Key.CUSTOMER_PROFILE_DETAILS),
                    CustomerProfileDetails::class.java
                )
            }
            return field
        }
        private set

    @JvmStatic
    fun clearProfileCache() {
        // Both profiles are dropped. The next read reloads them from stored user
        // data.
        multiServiceProfile = null
        customerProfileDetails = null
    }

    @JvmStatic
    fun getContactId(): String? {
        return multiServiceProfile?.contactId
    }

    @JvmStatic
    fun getFirstName(): String? {
        // The whole name is lowercased and only its first character is titlecased, so "JOHN"
        // becomes "John" and "MARY-ANN" becomes "Mary-ann".
        return customerProfileDetails?.firstName?.lowercase(Locale.ENGLISH)
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() }
    }

    @JvmStatic
    fun getLastName(): String? {
        return customerProfileDetails?.lastName?.lowercase(Locale.ENGLISH)
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() }
    }

    @JvmStatic
    fun isDinnerTimeEligibilityKnown(): Boolean {
        // Returns true whenever the map holds the key, whether its value is true or false;
        // isDinnerTimeEligible treats a missing key as false, and this check tells that case
        // apart.
        return null != multiServiceProfile?.productEligibilityMap?.get("DINNER_TIME")
    }

    @JvmStatic
    fun isDinnerTimeEligible(): Boolean {
        return multiServiceProfile?.productEligibilityMap?.get("DINNER_TIME") ?: false
    }

    @JvmStatic
    fun isMultiService(): Boolean {
        return (multiServiceProfile?.isMultiServices ?: false)
    }

    @JvmStatic
    fun getMarketSegment(): MarketSegment {
        // Falls back to CONSUMER when there is no profile or the profile has no segment.
        return multiServiceProfile?.marketSegment ?: MarketSegment.CONSUMER
    }

    @JvmStatic
    fun getPid(): String? {
        return multiServiceProfile?.pid
    }

    @JvmStatic
    fun saveCustomerProfileDetails(profileDetails: CustomerProfileDetails) {
        Auth.setCurrentUserData(
            Auth.Key.CUSTOMER_PROFILE_DETAILS,
            GsonBuilder().create().toJson(profileDetails)
        )
        customerProfileDetails = profileDetails
    }

    @JvmStatic
    fun saveMultiServiceProfile(newProfile: MultiServiceProfile, username: String) {
        Auth.setCurrentUserData(
            Auth.Key.MULTI_SERVICE_PROFILE,
            GsonBuilder().create().toJson(newProfile)
        )
        Auth.setCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME, username)

        // save fetch time for MSP
        Auth.setCurrentUserData(
            Auth.Key.MULTI_SERVICE_PROFILE_SAVED_TIME,
            System.currentTimeMillis().toString()
        )

        // Has to be set before the next line, because getAnalyticsToken reads multiServiceProfile,
        // and an earlier non-null value would otherwise still be returned.
        multiServiceProfile = newProfile

        // This can start a network fetch of tokens when no stored token matches the new profile.
        TokenManager.setAnalyticsId(AnalyticsTokenManager.getAnalyticsToken())
    }
}
