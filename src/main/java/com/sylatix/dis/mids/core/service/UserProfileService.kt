/*
 * Manages one local user profile and its personal data store (PDS) records, backed by two injected
 * stores. A profile is created unregistered and marked registered by registerUserProfile. Only a
 * registered profile accepts updateUserPDS, which decodes a Base64 JSON payload, saves the keys
 * known to PDSType as records and then deletes the profile row. getUserPDS returns either the
 * profile's label or the stored records re-encoded as Base64 JSON. Each public call is suspend and
 * reads the current profile through getUserProfile, and failures surface as UserProfileException
 * carrying an SDKConstants response code.
 */
package com.sylatix.dis.mids.core.service

import android.os.Build
import android.util.Log
import com.sylatix.dis.mids.core.data.enumeration.PDSType
import com.sylatix.dis.mids.core.exception.UserProfileException
import com.sylatix.dis.mids.core.util.SDKConstants
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject
import pds.PdsRecord
import pds.PdsRepository
import app.user.profile.UserProfile2
import app.user.profile.UserProfileStore

class UserProfileService(
    private val userProfileDao: UserProfileStore,
    private val userPdsDao: PdsRepository
) {

    companion object {
        private const val TAG = "MIDSCoreSDK"
    }

    /**
     * Requires an existing profile and rejects one whose status is already true; otherwise it sets
     * the status to true and stamps the current time as the update date.
     */
    suspend fun registerUserProfile() {
        val userInfo = fetchUserProfile() ?: throw UserProfileException(
            SDKConstants.Response.USER_PROFILE_DOES_NOT_EXIST.getCode()
        )
        if (!userInfo.status) {
            val toDay = Calendar.getInstance().time
            userProfileDao.updateStatus(userInfo.uniqueId, true, updatedDate = toDay)
            Log.i(TAG, "Registered user: ${userInfo.uniqueId}")
        } else {
            throw UserProfileException(SDKConstants.Response.USER_PROFILE_ALREADY_REGISTERED.getCode())
        }
    }

    /**
     * deleteUserPDS throws first if no profile exists, so the count check runs only after the
     * profile and all PDS records have been removed.
     */
    suspend fun deleteUserProfile() {
        deleteUserPDS()
        val count = userProfileDao.getProfileCount()
        if (count <= 0) {
            throw UserProfileException(
                SDKConstants.Response.USER_PROFILE_DOES_NOT_EXIST.getCode()
            )
        }

    }

    /**
     * Returns false when no profile is stored instead of throwing.
     */
    suspend fun isUserProfileRegistered(): Boolean {
        val userInfo = userProfileDao.getUserProfile()
        return checkProfileIsRegistered(userInfo)
    }

    suspend fun getUserProfileId(): String {
        val userProfile = fetchUserProfile()
        if (userProfile != null) {
            return userProfile.uniqueId
        }
        throw UserProfileException(SDKConstants.Response.USER_PROFILE_DOES_NOT_EXIST.getCode())
    }

    /**
     * Only a missing profile throws here: with an empty label and no matching records,
     * buildEncodedPds returns an empty string, and that string is returned as is.
     */
    suspend fun getUserPDS(pdsTypes: Array<PDSType>): String {
        val userProfile = fetchUserProfile()
        val encodedPDS = if (userProfile != null) {
            // A non-empty label takes precedence, so the records are not read at all.
            if (userProfile.label.isNotEmpty()) {
                userProfile.label
            } else {
                val pdsList = if (pdsTypes.isNotEmpty()) {
                    // Maps each requested enum to its stored key string so the lookup matches the
                    // saved pdsKey values, while an empty array falls through to reading every
                    // record.
                    val keys = pdsTypes.map { it.getType() }.toTypedArray()
                    userPdsDao.getByKeys(keys)
                } else {
                    userPdsDao.getAll()
                }
                buildEncodedPds(pdsList)
            }
        } else {
            null
        }

        return encodedPDS ?: throw UserProfileException(
            SDKConstants.Response.USER_PROFILE_DOES_NOT_EXIST.getCode()
        )
    }

    suspend fun updateUserPDS(encryptedPDS: String?) {
        // A null or empty payload is rejected before either store is touched.
        if (!encryptedPDS.isNullOrEmpty()) {
            val userProfile = fetchUserProfile() ?: throw UserProfileException(
                SDKConstants.Response.USER_PROFILE_DOES_NOT_EXIST.getCode()
            )

            if (userProfile.status) {
                try {
                    val userPds = mutableListOf<PdsRecord>()

                    val decodeData = decodeBase64(encryptedPDS)
                    val jsonObject = JSONObject(decodeData)
                    // Keys not in PDSType.getTypeNames() are dropped, and each value is stored
                    // through toString. For example, decoding {"a":1,"x":2} where only "a" is a
                    // type name yields one record ("a","1").
                    jsonObject.keys().forEach { key ->
                        if (PDSType.getTypeNames().contains(key)) {
                            userPds.add(PdsRecord(key, jsonObject[key].toString()))
                        }
                    }
                    // When no key matched, nothing is saved and USER_PDS_UPDATE_FAILED is thrown;
                    // the profile row is deleted only after the records are saved.
                    if (userPds.isNotEmpty()) {
                        userPdsDao.saveAll(userPds)
                        userProfileDao.deleteProfile(userProfile.uniqueId)
                    } else {
                        throw UserProfileException(
                            SDKConstants.Response.USER_PDS_UPDATE_FAILED.getCode()
                        )
                    }
                } catch (e: JSONException) {
                    // Malformed JSON in the decoded text is reported under the parse-failed code.
                    throw UserProfileException(
                        SDKConstants.Response.USER_PDS_PARSE_FAILED.getCode()
                    )
                }
            } else {
                throw UserProfileException(SDKConstants.Response.USER_PROFILE_NOT_REGISTERED.getCode())
            }
        } else {
            throw UserProfileException(SDKConstants.Response.USER_PDS_SHOULD_NOT_NULL.getCode())
        }
    }

    suspend fun deleteUserPDS() {
        val userInfo = fetchUserProfile()
        // Log.i returns an Int, so the run block never yields null and the elvis throw happens
        // only when no profile was found.
        userInfo?.run {
            userProfileDao.deleteProfile(uniqueId)
            userPdsDao.clearAll()
            Log.i(TAG, "Deleted user PDS data:${userInfo.uniqueId}")
        } ?: throw UserProfileException(SDKConstants.Response.USER_PROFILE_DOES_NOT_EXIST.getCode())
    }

    suspend fun createUserProfile(): String {
        // A missing profile counts as unregistered, so both the missing case and an unregistered
        // existing profile lead to saving a fresh UserProfile2, whose uniqueId is returned.
        val isRegistered = checkProfileIsRegistered(fetchUserProfile())
        return if (!isRegistered) {
            // Clears previous profile records before the new one is saved
            userProfileDao.getProfileCount()
            val userProfile = UserProfile2()
            userProfileDao.saveProfile(userProfile)
            userProfile.uniqueId
        } else {
            throw UserProfileException(SDKConstants.Response.USER_PROFILE_ALREADY_REGISTERED.getCode())
        }
    }

    private suspend fun fetchUserProfile() = userProfileDao.getUserProfile()

    /**
     * Treats a null profile as not registered.
     */
    private fun checkProfileIsRegistered(userProfile: UserProfile2?) = userProfile?.status ?: false

    private fun buildEncodedPds(list: List<PdsRecord>): String {
        return if (list.isNotEmpty()) {
            val jsonObject = JSONObject()
            list.forEach {
                // Records with an empty key or value are skipped; if every record is skipped, the
                // result is the Base64 of "{}" rather than an empty string.
                if (it.pdsKey.isNotEmpty() && it.pdsValue.isNotEmpty()) {
                    jsonObject.put(it.pdsKey, it.pdsValue)
                }
            }
            encodeBase64(jsonObject.toString())
        } else {
            ""
        }
    }

    /**
     * Method used to encode String data.
     */
    private fun encodeBase64(input: String): String {
        // java.util.Base64 exists only from API 26 (Android O), so older devices fall back to
        // android.util.Base64.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(input.toByteArray(StandardCharsets.UTF_8))
        } else {
            String(
                android.util.Base64.encode(input.toByteArray(StandardCharsets.UTF_8), android.util.Base64.DEFAULT),
                StandardCharsets.UTF_8
            )
        }
    }

    /**
     * Method used to decode encoded String value.
     */
    private fun decodeBase64(input: String): String {
        // Both branches read the input as Base64 and turn the decoded bytes back into UTF-8 text,
        // which JSONObject then parses in updateUserPDS.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String(Base64.getDecoder().decode(input.toByteArray(StandardCharsets.UTF_8)), StandardCharsets.UTF_8)
        } else {
            String(
                android.util.Base64.decode(input, android.util.Base64.DEFAULT),
                StandardCharsets.UTF_8
            )
        }
    }
}
