/*
 * Keeps a shared LiveData slot for QuanoLix status responses and builds, without running, the
 * Retrofit call that fetches that status for the cached contact.
 */
package app.quanolix

import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import app.session2.ProfileCache
import au.com.velnelor.express.moa.quanolix.QuanoLixStatusResponse
import au.com.velnelor.express.moa.util.Service
import java.util.UUID
import retrofit2.Call

object QuanoLixRepository {

    val statusLiveData = MutableLiveData<QuanoLixStatusResponse>()

    /**
     * Each call sends a new random UUID string with the service id, a fixed "MOA" value and the
     * contact id; the caller must execute or enqueue the returned Call.
     */
    @JvmStatic
    fun fetchStatus(): Call<QuanoLixStatusResponse> =
            ApiServiceLocator.provideQuanoLixService()
                .status(UUID.randomUUID().toString(), Service.getServiceId(), "MOA",
                        ProfileCache.getContactId())
}
