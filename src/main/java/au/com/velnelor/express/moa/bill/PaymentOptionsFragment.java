/*
 * Abstract base for payment option screens. Three rows each open a single-choice dialog, and the
 * picked index sets both the row text and the matching enum field. Submit logs an event and
 * delegates to the subclass's submitPayment. Subclasses and the error paths fill titleRes,
 * messageRes, resultType, action and callOn, then call notifyFragmentVisible; the getters let the
 * host build the result screen from them. The service-types icon loads linked services through the
 * view model and shows a category dialog, and view-model errors are observed and shown.
 */
package au.com.velnelor.express.moa.bill;

import app.databinding.ReverseContentBinding;
import res.Ids;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.common.retrofit.NotImplementedException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import fragments.BaseFragment;

import alert.AlertHelper;

import java.util.List;

public abstract class PaymentOptionsFragment<Data, ViewModel extends ServiceTypesViewModel<Data>> extends BaseFragment<Data, ViewModel, ReverseContentBinding> {

    /**
     * These defaults are the preselected entries of the dialogs, since each dialog checks the
     * current value's ordinal.
     */
    PaymentType paymentType = PaymentType.CREDIT_CARD;
    PaymentMode paymentMode = PaymentMode.FULL;
    Agreement agreement = Agreement.YES;
    Result.ResultType resultType = Result.ResultType.SUCCESS;
    @StringRes
    protected int titleRes;
    @StringRes
    protected int messageRes;
    /**
     * Action and call target keep these values until a subclass or result mapping changes them.
     */
    protected Action action = Action.CHAT;
    protected CallOn callOn = CallOn.CALL_133937;

    private static void dismissPaymentModeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * which indexes both the string array and PaymentType.values(), so the array must list entries
     * in the enum's declaration order. An array longer than the enum would throw here.
     */
    private void onPaymentTypeSelected(String[] items, DialogInterface dialog, int which) {
        binding.thirdContent.setTextById(Ids.PRIMARY_TEXT, items[which]);
        paymentType = PaymentType.values()[which];
        dialog.dismiss();
    }

    private static void dismissPaymentTypeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showError(Throwable error) {
        BillHelper.showError(getView(), error);
    }

    @SuppressWarnings("ConstantConditions")
    private void onPaymentTypeClick(View view) {
        BaseAnalytics.logEventWithValues(2131953383, 2131953198, 2131953564);
        showPaymentTypeDialog();
    }

    @SuppressWarnings("ConstantConditions")
    private void onPaymentModeClick(View view) {
        BaseAnalytics.logEventWithValues(2131953383, 2131953198, 2131953560);
        showPaymentModeDialog();
    }

    @SuppressWarnings("ConstantConditions")
    private void onAgreementClick(View view) {
        BaseAnalytics.logEventWithValues(2131953383, 2131953198, 2131953558);
        showAgreementDialog();
    }

    @SuppressWarnings("ConstantConditions")
    private void onSubmitClick(View view) {
        BaseAnalytics.logEventWithLabel(2131953383, 2131953198, AppUtils.getStringRes(2131953561, paymentType.toString()));
        submitPayment();
    }

    /**
     * Called after the submit analytics event. Implementations either send a request or set the
     * result fields and show them.
     */
    abstract protected void submitPayment();

    @Override
    protected int getLayoutResId() {
        return R.layout.bill_report_payment;
    }

    @SuppressWarnings("ConstantConditions")
    private void onCancelClick(View view) {
        BaseAnalytics.logEventWithValues(2131953383, 2131953198, 2131953556);
        notifyFragmentDetached();
    }

    /**
     * Stores the fetched services in BillHelper before the dialog groups them by category and
     * counts them.
     */
    private void applyServiceTypes(List<LinkedService> data) {
        BillHelper.setLinkedServices(data);
        BillHelper.showServiceCategoryDialog(getHostActivity(), BillHelper.getServiceCategoryCounts(data));
    }

    @SuppressWarnings("ConstantConditions")
    private void onServiceTypesClick(View view) {
        BaseAnalytics.logEventWithValues(2131953383, 2131953198, 2131953559);
        getPaymentController().loadServiceTypes(this::applyServiceTypes);
    }

    /**
     * Opens with the current mode checked; picking an entry updates the row and closes the dialog.
     */
    private void showPaymentModeDialog() {
        String[] items = getResources().getStringArray(2130903060);
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(items, paymentMode.ordinal(), (dialog, which) -> onPaymentModeSelected(items, dialog, which))
                .setNegativeButton(2131952454, PaymentOptionsFragment::dismissPaymentModeDialog)
                .show();
    }

    private void showPaymentTypeDialog() {
        String[] items = getResources().getStringArray(2130903061);
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(items, paymentType.ordinal(), (dialog, which) -> onPaymentTypeSelected(items, dialog, which))
                .setNegativeButton(2131952454, PaymentOptionsFragment::dismissPaymentTypeDialog)
                .show();
    }

    private void showAgreementDialog() {
        String[] items = getResources().getStringArray(2130903064);
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(items, agreement.ordinal(), (dialog, which) -> onAgreementSelected(items, dialog, which))
                .setNegativeButton(2131952454, PaymentOptionsFragment::dismissAgreementDialog)
                .show();
    }

    /**
     * The same index rule as for payment types applies: array order must follow Agreement's
     * declaration order.
     */
    private void onAgreementSelected(String[] items, DialogInterface dialog, int which) {
        binding.firstContent.setTextById(Ids.PRIMARY_TEXT, items[which]);
        agreement = Agreement.values()[which];
        dialog.dismiss();
    }

    private static void dismissAgreementDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onPaymentModeSelected(String[] items, DialogInterface dialog, int which) {
        binding.secondContent.setTextById(Ids.PRIMARY_TEXT, items[which]);
        paymentMode = PaymentMode.values()[which];
        // The agreement row is hidden when the picked item's text equals a given string resource.
        // The check compares display text, so that resource and the array entry must match
        // exactly.
        binding.firstContent.setVisibility(items[which].equals(AppUtils.getStringRes(2131957225)) ? View.GONE : View.VISIBLE);
        dialog.dismiss();
    }

    /**
     * Shows a generic failure; action and callOn keep their earlier values.
     */
    @Override
    public void handleUnknownError(Throwable error) {
        resultType = Result.ResultType.FAILURE;
        titleRes = 2131957231;
        messageRes = 2131957230;
        notifyFragmentVisible();
    }

    @Override
    public int getDefaultMessage() {
        return 2131957855;
    }

    /**
     * A NotImplementedException gets its own alert only while a context is available; otherwise,
     * and for any other error, the base handling runs.
     */
    @Override
    public void onError(Throwable error) {
        Context context = getSafeContext();
        if (error instanceof NotImplementedException && context != null) {
            new AlertHelper.AlertBuilder(context)
                    .setTitle(2131952320)
                    .setMessage(2131952321)
                    .setPositiveButton(2131952494)
                    .setPopupCallback(BaseAnalytics.popupCallback(2131953383))
                    .show();
        } else {
            super.onError(error);
        }
    }

    public Action getAction() {
        return action;
    }

    public CallOn getCallOn() {
        return callOn;
    }

    public int getMessageRes() {
        return messageRes;
    }

    @Override
    public int getLayoutId() {
        return 2131952400;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Result.ResultType getResultType() {
        return resultType;
    }

    /**
     * Non-mobile services use the fixed-line message and queue; all others use the mobile ones.
     */
    @Override
    public int getMessageId() {
        return Service.isNonMobile() ? 2131955626 : 2131955643;
    }

    @Override
    public MessagingQueueType getMessagingQueueType() {
        return Service.isNonMobile() ? MessagingQueueType.FIXED_GENERAL : MessagingQueueType.MOBILE_GENERAL;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle owner ties the error observer to this view, so it
        // goes away when the view is destroyed.
        getPaymentController().getErrors().observe(getViewLifecycleOwner(), this::showError);
        binding.thirdContent.setOnClickListener(this::onPaymentTypeClick);
        binding.secondContent.setOnClickListener(this::onPaymentModeClick);
        binding.firstContent.setOnClickListener(this::onAgreementClick);
        binding.primaryButton.setOnClickListener(this::onSubmitClick);
        binding.secondaryButton.setOnClickListener(this::onCancelClick);
        binding.setTitle(Service.getAccountLabel());
        binding.iconView.setOnClickListener(this::onServiceTypesClick);
    }
}
