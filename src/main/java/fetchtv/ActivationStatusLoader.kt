/*
 * Loads activation details for the current profile contact into this view model's data, and posts
 * the QuanoLix status to the repository's shared LiveData.
 */
package fetchtv

import api.ApiServiceLocator
import app.quanolix.QuanoLixRepository
import app.session2.ProfileCache
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.fetchtv.model.FetchActivationResponse
import au.com.velnelor.express.moa.quanolix.QuanoLixStatusResponse

class ActivationStatusLoader : BaseViewModel<FetchActivationResponse>() {
    /**
     * Guards loadActivationDetail so that a second call made while a request is in flight is
     * ignored.
     */
    private var loading = false

    private fun updateQuanoLixStatus(data: QuanoLixStatusResponse) {
        QuanoLixRepository.statusLiveData.postValue(data)
    }

    /**
     * Clears the guard whatever the completed value is.
     */
    private fun onFetchCompleted(completed: Boolean) {
        loading = false
    }

    fun loadQuanoLixStatus() {
        fetch(
            QuanoLixRepository.fetchStatus(),
            this::updateQuanoLixStatus
        )
    }

    fun loadActivationDetail(productId: String) {
        if (loading)
            return

        // With no contact id nothing is requested and loading stays false.
        ProfileCache.getContactId()?.let {
            loading = true
            val service = ApiServiceLocator.provideFetchTvService()
            fetchWithHandlers(
                service.fetchTvActivationDetail(it, productId), ::postData, ::postError, ::onFetchCompleted,
                true
            )
        }
    }
}
