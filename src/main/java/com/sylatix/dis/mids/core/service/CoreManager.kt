package com.sylatix.dis.mids.core.service

import android.content.Context
import android.util.Log
import com.sylatix.dis.mids.core.data.enumeration.CoreOperation
import com.sylatix.dis.mids.core.data.enumeration.PDSType
import com.sylatix.dis.mids.core.exception.UserProfileException
import com.sylatix.dis.mids.core.repository.MIDsCoreDatabase
import com.sylatix.dis.mids.core.util.SDKConstants.Response
import com.sylatix.dis.mids.core.util.SDKConstants.Response.*
import java.util.concurrent.CancellationException

/**
 * This class allows the Application Core to simplify database and user profile functions
 *
 * @property appContext - The application context
 * @property tag - The Application Core Manager logging tag
 * @property database - The Application Core database
 * @property userProfileService - The user profile service used for user profile management
 *
 */
class CoreManager(private val appContext : Context) {

    private val tag = "CoreManager"
    /**
     * All CoreManager instances share the one process-wide database.
     */
    private val database = MIDsCoreDatabase.getDatabase(appContext)
    private val userProfileService = UserProfileService(database.getUserPdsDao(), database.getUserProfileDao())

    /**
     * The function called to perform the requested [operation]
     */
    suspend fun <T> performOperation(operation : CoreOperation, extra : Any? = null) : T?{
        try {
            val result = when (operation) {
                CoreOperation.CREATE_USER_PROFILE -> userProfileService.createUserProfile()
                CoreOperation.REGISTER_USER_PROFILE -> {
                    userProfileService.registerUserProfile()
                    USER_PROFILE_REGISTRATION_SUCCESS.getCode()
                }
                CoreOperation.GET_USER_PROFILE_ID -> userProfileService.getUserProfileId()
                CoreOperation.DELETE_USER_PROFILE -> {
                    userProfileService.deleteUserProfile()
                    USER_PROFILE_DELETE_SUCCESS.getCode()
                }
                CoreOperation.UPDATE_USER_PDS -> {
                    // Null or non-String extra becomes an empty string instead of failing the
                    // cast.
                    userProfileService.updateUserPDS((extra as? String) ?: "") // Must cast to String
                    USER_PDS_UPDATE_SUCCESS.getCode()
                }
                CoreOperation.DELETE_USER_PDS -> {
                    userProfileService.deleteUserPDS()
                    USER_PDS_DELETE_SUCCESS.getCode()
                }
                // Null or an extra that is not a PDSType array becomes an empty array.
                CoreOperation.GET_USER_PDS -> userProfileService.getUserPDS((extra as? Array<PDSType>) ?: arrayOf<PDSType>()) // Must cast to Array<PDSType>
                CoreOperation.IS_USER_PROFILE_REGISTERED -> userProfileService.isUserProfileRegistered()
            }
            // Only Response values are mapped. A success response is returned as true, and any
            // other response is thrown.
            if (result is Response) {
                return if (isSuccessResponse(result)) {
                    true as? T
                } else {
                    // This is thrown inside the try, so the Exception clause below catches it and
                    // rethrows it with this operation's failure code.
                    throw CancellationException(result.getCode())
                }
            }
            // T is not reified, so this cast is unchecked here. A wrong T fails later in the
            // caller.
            return result as? T
        }
        catch (e: UserProfileException){
            Log.e(tag, "Failed to perform core operation - ${operation.name} - ${e.message}")
            throw CancellationException(e.message)
        }
        catch (exception : Exception){
            Log.e(tag, "Failed to perform core operation - ${operation.name} - ${exception.message}")
            throw CancellationException((when(operation){
                CoreOperation.CREATE_USER_PROFILE -> USER_PROFILE_CREATION_FAILED
                CoreOperation.REGISTER_USER_PROFILE -> USER_PROFILE_REGISTRATION_FAILED
                CoreOperation.GET_USER_PROFILE_ID -> USER_PROFILE_ID_RETRIEVE_FAILED
                CoreOperation.DELETE_USER_PROFILE -> USER_PROFILE_DELETE_FAILED
                CoreOperation.UPDATE_USER_PDS -> USER_PDS_UPDATE_FAILED
                CoreOperation.DELETE_USER_PDS -> USER_PDS_DELETE_FAILED
                CoreOperation.GET_USER_PDS -> USER_PDS_RETRIEVE_FAILED
                CoreOperation.IS_USER_PROFILE_REGISTERED -> IS_USER_PROFILE_REGISTERED_FAILED
            }).getCode())
        }
    }

    /**
     * Function to determine if the supplied [response] code is that of a successful operation
     *
     * @param response - The module response code received
     *
     * @return A boolean stating whether the [response] received was successful
     */
    private fun isSuccessResponse(response : Response) : Boolean{
        return when(response){
            USER_PROFILE_REGISTRATION_SUCCESS,
            USER_PROFILE_DELETE_SUCCESS,
            USER_PDS_UPDATE_SUCCESS,
            USER_PDS_DELETE_SUCCESS -> true
            else -> false
        }
    }
}
