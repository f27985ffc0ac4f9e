package au.com.velnelor.express.moa.landing;

import app.request.ResultCallback;
import au.com.velnelor.portal.express.mobileapi.model.device.VersionCheckResponse;

import au.com.velnelor.express.moa.common.CancellableViewModel;

/**
 * Extends CancellableViewModel, so subclasses are view models holding Data.
 */
public abstract class BaseLandingFragment<Data> extends CancellableViewModel<Data> {

    // No-op by default; subclasses may override to receive update info
    public void setUpdateListener(ResultCallback<VersionCheckResponse> updateInfoResultCallback) {

    }

}
