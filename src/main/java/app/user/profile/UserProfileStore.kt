/*
 * Suspending storage for UserProfile2: a nullable single fetch, a count, a save, a status update
 * by id, and a delete by id.
 */
package app.user.profile

import java.util.Date

interface UserProfileStore {

    suspend fun getUserProfile(): UserProfile2?

    suspend fun getProfileCount(): Int

    suspend fun saveProfile(userProfile: UserProfile2)

    suspend fun updateStatus(id: String, status: Boolean, updatedDate: Date): Int

    suspend fun deleteProfile(id: String)
}
