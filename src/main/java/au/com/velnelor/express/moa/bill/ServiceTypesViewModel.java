/*
 * View model base that adds the loading of linked services for the service-types dialog. A list
 * cached in BillHelper is used directly. Multi-service accounts read the list locally and cache
 * it. Other accounts fetch it over the network with a loading indicator. Network failures go to
 * the errors LiveData instead of the data stream.
 */
package au.com.velnelor.express.moa.bill;

import androidx.lifecycle.MutableLiveData;

import api.ApiServiceLocator;
import app.request.ResultCallback;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import java.util.List;

import retrofit2.Call;

public class ServiceTypesViewModel<Data> extends BaseViewModel<Data> {

    private MutableLiveData<Throwable> errors = new MutableLiveData<>();

    /**
     * Loading is hidden in every case, but the result reaches the callback only while isReady
     * holds.
     */
    private void deliverServiceTypes(ResultCallback<List<LinkedService>> callback, List<LinkedService> linkedServices) {
        hideLoading();
        if (isReady()) {
            callback.onResult(linkedServices);
        }
    }

    private void onServiceTypesError(Throwable error) {
        hideLoading();
        errors.setValue(error);
    }

    public MutableLiveData<Throwable> getErrors() {
        return errors;
    }

    /**
     * Only a multi-service list is cached here; a fetched list is passed to the callback without
     * being stored by this method.
     */
    public void loadServiceTypes(ResultCallback<List<LinkedService>> callback) {
        List<LinkedService> linked = BillHelper.linkedServices;
        if (linked == null) {
            if (!Service.isMultiService()) {
                Call<List<LinkedService>> call = ApiServiceLocator.provideBillService().serviceTypes(Service.getBillingAccountNumber(), Service.getServiceId());
                showLoadingFor(call);
                Factory.enqueue(call, c -> deliverServiceTypes(callback, c), this::onServiceTypesError);
                return;
            }
            linked = MultiServiceUtil.getLinkedServicesForAccount(Service.getBillingAccountNumber());
            BillHelper.linkedServices = linked;
        }
        // A cached or multi-service list is delivered synchronously, with no loading indicator and
        // no isReady check.
        callback.onResult(linked);
    }
}
