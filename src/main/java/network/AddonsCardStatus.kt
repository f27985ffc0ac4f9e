package network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus

/*
 * The add-ons state of the postpaid activity card (PostpaidActivityCardViewModel writes it,
 * PostpaidActivityCardFragment reads it), kept beside AddonsManager's status of the current
 * service.
 */

/** False while a roaming order is pending: the card offers no add-ons. */
private var addonsAvailable = true

/** True until the add-ons status of the service has been answered or reset. */
private var addonsLoading = true

private val addonsStatusLiveData = MutableLiveData<AddonsStatus>()

fun setAddonsAvailable(available: Boolean) {
    addonsAvailable = available
}

/**
 * No status is known (the query failed or was skipped): loading ends and the card is told with an
 * empty status.
 */
fun resetAddonsStatus() {
    addonsLoading = false
    AddonsManager.statusLiveData.postValue(null)
    addonsStatusLiveData.postValue(AddonsStatus())
}

fun updateAddonsStatus(status: AddonsStatus) {
    addonsLoading = false
    AddonsManager.statusLiveData.postValue(status)
    addonsStatusLiveData.postValue(status)
}

/** Whether the card shows its add-ons: available and with at least one add-on in the status. */
fun AddonsManager.getShowing(): Boolean =
    addonsAvailable && !(addonsStatusLiveData.value?.addOns.isNullOrEmpty())

fun AddonsManager.getLoading(): Boolean = addonsLoading

fun AddonsManager.getAddonsStatus(): LiveData<AddonsStatus> = addonsStatusLiveData

/**
 * 1 when the card offers add-ons (see getShowing), 0 when it does not; while the status is still
 * loading the card keeps what it shows (1 if it is expanded).
 */
fun AddonsManager.getStatus(current: Boolean): Int = when {
    addonsLoading -> if (current) 1 else 0
    getShowing() -> 1
    else -> 0
}
