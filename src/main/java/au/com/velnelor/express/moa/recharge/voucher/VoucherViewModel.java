/*
 * Runs the two voucher REST calls by passing each Call and the caller's callback to
 * BaseViewModel.fetch. It also maps known error codes to message resources for the three voucher
 * fragments.
 */
package au.com.velnelor.express.moa.recharge.voucher;

import app.request.ResultCallback;

import api.ApiServiceLocator;

import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherEnquiry;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherResponse;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeRequest;

public class VoucherViewModel extends BaseViewModel<RechargeVoucherEnquiry> {
    /**
     * Pairs each REST error code with its message resource. 4000 is matched the same way as 404
     * and 406, because only getCode is compared.
     */
    protected enum ErrorCode {
        RECHARGE_BLOCKED(4000, R.string.ae_customer_not_allow_recharge_voucher),
        VOUCHER_INVALID(404, R.string.ae_invalid_voucher_pin),
        VOUCHER_REDEEMED(406, R.string.recharge_voucher_unavailable);
        
        private int code;
        private int errorMessage;

        private ErrorCode(int code, int errorMessage) {
            this.code = code;
            this.errorMessage = errorMessage;
        }

        // Message resource for the error's code, or 0 when the code is not mapped.
        static int getMessageResId(RestException restException) {
            // The first matching constant wins. For example, 406 yields
            // recharge_voucher_unavailable, while 500 matches nothing and yields 0.
            int i = 0;
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == restException.getCode()) {
                    i = errorCode.errorMessage;
                    break;
                }
            }
            return i;
        }
    }

    public void fetchVoucherDetails(String voucherNumber, String serviceId, ResultCallback<RechargeVoucherEnquiry> resultCallback) {
        // The path target is the serviceId passed in, while the body carries
        // Service.getServiceId().
        fetch(ApiServiceLocator.provideRechargeService().getVoucherDetails(voucherNumber, serviceId, new VoucherDetailsRequest(Service.getServiceId())), resultCallback);
    }

    public void redeemVoucher(RechargeRequest rechargeRequest, ResultCallback<RechargeVoucherResponse> resultCallback) {
        // The path uses Service.getServiceId() as the owner; the target service is whatever the
        // request holds.
        fetch(ApiServiceLocator.provideRechargeService().confirmVoucherRecharge(Service.getServiceId(), rechargeRequest), resultCallback);
    }
}
