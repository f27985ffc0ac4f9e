/*
 * Downloads the CIS PDF for the current service and returns the saved file through a callback. The
 * request is chosen by Service.isPrepaid() and handed with a file name to FileUtil.downloadFile.
 * On success the loading state is cleared before the caller's callback runs, and failures go to
 * postError. A nested enum pairs two error cases with numeric codes.
 */
package au.com.velnelor.express.moa.myaccount;

import api.ApiServiceLocator;
import app.request.ResultCallback;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.util.FileUtil;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.ServiceContractDetails;

import java.io.File;

import retrofit2.Call;

public class ProfileViewModel extends BaseViewModel<ServiceContractDetails> {

    public void downloadCisPdf(ResultCallback<File> callback) {
        String fileName = AppUtils.getStringRes(R.string.cis_download_toast, Service.getServiceId());
        // Prepaid lookups need only the service id; postpaid ones also need the billing account
        // number.
        Call call = Service.isPrepaid() ? ApiServiceLocator.provideProfileService().prepaidCisPdf(Service.getServiceId())
                : ApiServiceLocator.provideProfileService().postpaidCisPdf(Service.getBillingAccountNumber(), Service.getServiceId());
        FileUtil.downloadFile(
                fileName,
                call,
                result -> handleDownloadedFile(callback, result),
                this::postError);
    }

    private void handleDownloadedFile(ResultCallback callback, File result) {
        hideLoading();
        callback.onResult(result);
    }

    enum ErrorCode {
        CONTACT_EMAIL_EXIST(105),
        LOGIN_EMAIL_EXIST(102);

        private int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }
}
