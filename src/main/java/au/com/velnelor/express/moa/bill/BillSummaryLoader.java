/*
 * Loads the bill summary and the direct debit detail for the current billing account as one batch,
 * merges both into a BillSummaryModel and posts data or errors to observers. refresh shows
 * loading, then moves work onto the session executor. There the session may be restored before
 * loadBillSummary runs. Each load records its summary call in summaryCall and cancels the one it
 * replaces, and handleResult runs when both requests finish. Separate entry points fetch the
 * direct debit detail alone and download a bill PDF, each reporting through its own callback.
 */
package au.com.velnelor.express.moa.bill;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.service.ServiceAuth;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.common.retrofit.StatusCode;
import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.bill.model.BillSummaryModel;
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail;
import au.com.velnelor.express.moa.common.CancellableViewModel;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.moa.util.Permission;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.BillSummary;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;

import api.ApiServiceLocator;
import app.featureflags.FeatureFlags;
import app.request.ApiResponse;
import app.request.RequestData;
import app.request.ResultCallback;
import app.session2.ProfileCache;
import app.session.AppSession;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.Date;

import retrofit2.Call;

public class BillSummaryLoader extends CancellableViewModel<BillSummaryModel> {

    /**
     * The summary call of the newest load, cancelled when a newer load replaces it.
     */
    private volatile Call<BillSummary> summaryCall;

    /**
     * Hides the indicator that downloadBillPdf showed before handing the file to the caller.
     */
    private void deliverFile(ResultCallback<File> callback, File file) {
        hideLoading();
        callback.onResult(file);
    }

    /**
     * Each load gets its own model and error holder, so overlapping loads never mix results.
     * Summary errors go to the first error slot and direct debit errors to the second. A stale
     * summary response is stored apart from a fresh one.
     */
    private void loadBillSummary(boolean isFixed) {
        final BillSummaryModel model = new BillSummaryModel();
        final DataValue<Throwable, Throwable> error = new DataValue<>();
        Call<BillSummary> call = fetchBillSummaryCall(isFixed);
        // A newer load cancels the summary call of one still running, whose batch then posts
        // nothing over it.
        Call<BillSummary> replaced = summaryCall;
        summaryCall = call;
        if (replaced != null) replaced.cancel();
        // The lambda captures this load's own call, so handleResult checks whether this particular
        // call was cancelled, not whichever call summaryCall holds by then.
        new RequestBatch(
                new RequestData<>(call,
                        model::setBillSummary,
                        error::setFirst,
                        model::setStaleBillSummary),
                new RequestData<>(ApiServiceLocator.provideDirectDebitService().getDirectDebitDetail(Service.getBillingAccountNumber(), isFixed),
                        model::setDirectDebitDetail,
                        error::setSecond))
                .setOnLoaded(() -> handleResult(model, error, call))
                .execute2();
    }

    /**
     * Matches on both exception type and exact message text, so an IOException with any other
     * message counts as a real failure and is posted.
     */
    private boolean isCancellation(Throwable error) {
        // True for the errors a cancelled call ends with
        return (error instanceof IOException && "Canceled".equals(error.getMessage()))
                || (error instanceof SocketException && "Socket closed".equals(error.getMessage()));
    }

    /**
     * Session restore is tried only with phone permission and a cached customer, and the load runs
     * whatever canRestoreSession returns.
     */
    private void refreshIfPermitted(boolean isFixed) {
        if (Permission.isGranted(Permission.PHONE) && CustomerCache.hasCustomer()) {
            ServiceAuth.canRestoreSession();
        }
        loadBillSummary(isFixed);
    }

    /**
     * Runs in three steps. A not-found summary becomes an empty default with its error cleared.
     * Then stale data is posted if present, otherwise fresh data. Last, at most one error is
     * posted, and a summary error outranks a direct debit error.
     */
    private void handleResult(BillSummaryModel model, DataValue<Throwable, Throwable> error, Call call) {
        if (model.getBillSummary() == null && StatusCode.NOT_FOUND.matchesError(error.getFirst())) {
            // Create default bill summary when it's not found
            model.setBillSummary(new BillSummary());
            error.setFirst(null);
        }

        // A stale summary is posted as an ApiResponse that carries its stale flag and error, with
        // the direct debit detail copied into a new model.
        if (null != model.getStaleBillSummary()) {
            ApiResponse<BillSummary> staleResponse = model.getStaleBillSummary();

            if (null != staleResponse.getData()) {
                BillSummaryModel billSummaryModel = new BillSummaryModel();
                billSummaryModel.setDirectDebitDetail(model.getDirectDebitDetail());
                Date dueDate = staleResponse.getData().getDueDate();
                // A missing or past due date replaces the amount due with a string resource: a due
                // date of yesterday is replaced, one of tomorrow is kept.
                if (dueDate == null || dueDate.getTime() < System.currentTimeMillis()) {
                    staleResponse.getData().setCurrentAmountDue(AppUtils.getStringRes(2131952406));
                }
                billSummaryModel.setBillSummary(staleResponse.getData());
                postOutcome(new ApiResponse<>(billSummaryModel, staleResponse.getStale(), staleResponse.getError()));
            } else {
                postError(staleResponse.getError());
            }
        } else if (null != model.getBillSummary() || (null != model.getDirectDebitDetail() && !call.isCanceled())) {
            // A batch whose summary call was cancelled (a newer load replaced it) does not post its
            // direct debit alone over the newer load's result.
            postData(model);
        }
        // A cancelled call ending in IOException "Canceled" posts nothing. The same error on a
        // call that was not cancelled is still posted.
        if (null != error.getFirst()) {
            if (!isCancellation(error.getFirst()) || !call.isCanceled()) {
                postError(error.getFirst());
            }
        } else if (null != error.getSecond()) {
            // When a summary (fresh or stale with data) is available but the direct debit failed,
            // the error is wrapped in PaymentTypeException so observers can tell it from a summary
            // failure.
            if (null != model.getBillSummary() || (null != model.getStaleBillSummary() && null != model.getStaleBillSummary().getData())) {
                postError(new PaymentTypeException(error.getSecond()));
            } else {
                postError(error.getSecond());
            }
        }
    }

    /**
     * Every failure of loadDirectDebitDetail reaches observers wrapped in PaymentTypeException.
     */
    private void reportError(Throwable error) {
        postError(new PaymentTypeException(error));
    }

    /**
     * Package-visible so tests can supply their own call; the offline-mode flag and the fixed-line
     * flag are passed straight to the bill service.
     */
    @VisibleForTesting
    Call<BillSummary> fetchBillSummaryCall(boolean isFixed) {
        return ApiServiceLocator.provideBillService()
                .billSummary(Service.getBillingAccountNumber(),
                        Service.getServiceId(),
                        ProfileCache.getContactId(),
                        FeatureFlags.isOfflineModeActivated(),
                        isFixed);
    }

    /**
     * Push notifications for the service category are cleared and loading is shown on the calling
     * thread before the work is handed off.
     */
    public void refresh(boolean isFixed) {
        PushHelper.resetNotifications(PushHelper.PushType.CATEGORY_SERVICE.getValue());
        showLoading(2131956996);
        // The session refresh and the load run off the calling thread
        AppSession.getExecutor().execute(() -> refreshIfPermitted(isFixed));
    }

    /**
     * Uses the getDirectDebitDetail overload without the fixed-line flag, and success goes
     * straight to the callback.
     */
    void loadDirectDebitDetail(ResultCallback<DirectDebitDetail> callback) {
        Factory.enqueue(
                ApiServiceLocator.provideDirectDebitService().getDirectDebitDetail(Service.getBillingAccountNumber()),
                callback,
                this::reportError
        );
    }

    /**
     * When the formatted bill date is empty, nothing happens: no loading is shown and the callback
     * is never called.
     */
    void downloadBillPdf(CurrentBills bill, ResultCallback<File> callback) {
        String billDate = BillHelper.formatBillDate(bill);
        if (!TextUtils.isEmpty(billDate)) {
            showLoading(-1);
            BillHelper.downloadPdfBill(billDate, bill.getBillNumber(), file -> deliverFile(callback, file), e -> postError(e));
        }
    }
}
