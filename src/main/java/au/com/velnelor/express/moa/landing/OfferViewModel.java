/*
 * Loads an offer's detail and posts it only when it is complete. A fetched detail goes through
 * displayDetail, which posts it if it exists and has an image path, header text and body text, and
 * otherwise posts an error. A failed request posts its error directly.
 */
package au.com.velnelor.express.moa.landing;

import android.text.TextUtils;

import api.ApiServiceLocator;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.model.AEMDetail;

public class OfferViewModel extends BaseViewModel<AEMDetail> {
    private boolean isValid(AEMDetail detail) {
        return detail != null && !TextUtils.isEmpty(detail.getImagePath()) && !TextUtils.isEmpty(detail.getHeaderText()) && !TextUtils.isEmpty(detail.getBodyText());
    }

    private void onDetailLoaded(AEMDetail detail) {
        displayDetail(detail);
    }

    public void displayDetail(AEMDetail detail) {
        if (isValid(detail)) {
            postData(detail);
        } else {
            postError(new Throwable("The offer is not valid!"));
        }
    }

    public void loadOffer(String offerId, String resourceType, String contextPath) {
        fetchWithHandlers(ApiServiceLocator.provideAEMService().getAEMDetail(offerId, resourceType, contextPath), this::onDetailLoaded, this::postError, BaseViewModel.noopCallback(), true);
    }
}
