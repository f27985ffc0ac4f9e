/*
 * Shows the billing screen. It binds a loaded bill summary and direct debit detail into a
 * data-bound layout, offers a payment menu, and starts the payment, payment extension, direct
 * debit, login and bill PDF flows. Data arrives through showData, which onOutcome also calls for
 * timestamped responses: it applies the summary, sets the direct debit status, replays any pending
 * login trigger and may launch the app rater. Flows started with request codes come back through
 * onActivityResult, which reopens a bill, refreshes, or resumes. The menu items are shared Menu
 * constants, and this class changes their enabled flags, titles and tags, so that state outlives
 * the fragment.
 */
package au.com.velnelor.express.moa.bill;

import app.databinding.BillSummaryBinding;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.navigation.base.BaseNavFragment;
import alert.AlertHelper;
import app.featureflags.FeatureFlags;
import app.featureflags.FeatureGates;
import fragments.CancellableScreen;
import app.core.BillServiceAdapter;
import app.menu3.MenuRegistry;
import network.AppRaterLauncher;
import app.request.ApiResponse;
import app.session2.ProfileCache;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import app.logging.CollectionUtils;
import app.logging.DeviceUtils;

import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.FileUtil;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.analytics.WalkMeAnalytics;
import au.com.velnelor.express.moa.analytics.WalkMeAttribute;
import au.com.velnelor.express.moa.analytics.WalkMeSurvey;
import au.com.velnelor.express.moa.apprater.AppRaterHandler;
import au.com.velnelor.express.moa.bill.directdebit.DirectDebitActivity;
import au.com.velnelor.express.moa.bill.model.BillSummaryModel;
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail;
import au.com.velnelor.express.moa.bill.model.DirectDebitType;
import au.com.velnelor.express.moa.bill.payment.PaymentActivity;
import au.com.velnelor.express.moa.bill.paymentextension.PaymentExtensionActivity;
import au.com.velnelor.express.moa.bill.paymenthistory.PaymentHistoryActivity;
import au.com.velnelor.express.moa.common.Medallia;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity;
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil;
import au.com.velnelor.express.moa.settings.SettingsAction;
import au.com.velnelor.express.moa.util.AppHelper;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.BillSummary;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillFragment
    extends BaseNavFragment<BillSummaryModel, BillSummaryLoader, BillSummaryBinding>
    implements CancellableScreen, AppRaterHandler
{
    /**
     * Request codes matched in onActivityResult. REQ_PAYMENT is used by both the payment and the
     * payment extension activities, so both results take the same paymentDone branch.
     */
    private static final int REQ_LOGIN = 101;
    private static final int REQ_PAYMENT = 102;
    private static final int REQ_DIRECT_DEBIT = 103;

    /**
     * Set by setPendingAppRater only while the new app rater flag is on. It is used once in
     * showData and cleared there, and it is also cleared by onError and by unmatched activity
     * results.
     */
    private AppRaterType appRaterType = null;
    /**
     * Survey to trigger on the next showData. It is set by startPayment or startPaymentExtension
     * and reset to null right after triggering.
     */
    private WalkMeSurvey.Type surveyType = null;

    /**
     * Bill the user last asked to view. It is kept so onActivityResult can reopen it after login,
     * and so the PDF error messages can use its bill date.
     */
    private CurrentBills selectedBill;
    /**
     * Login trigger string waiting to be handled. handlePendingAction clears it whether or not any
     * branch ran.
     */
    private String pendingAction;
    /**
     * When true, continueToPayment passes the displayed amount, direct debit type and bill type to
     * bill detail. It is true for the View Bill button, the pay-specific-amount trigger and the
     * first bill in the list.
     */
    private boolean payAmountSelected;
    /**
     * True when the pending action was the set-up-direct-debit trigger. resumeAfterLogin then
     * detaches the fragment, once.
     */
    private boolean resumePending;
    /**
     * Whether the summary has at least one current bill. It gates pending actions, the View Bill
     * button, the bill list and the expanded state.
     */
    private boolean hasBills;
    /**
     * Last direct debit type applied. It is null until updateDirectDebitStatus first runs.
     */
    private DirectDebitType directDebitType;
    private MenuAdapter menuAdapter;

    /**
     * Does nothing when the fragment has no base activity attached.
     */
    private void openLinkedServices()
    {
        if (getBaseActivity() != null)
        {
            getBaseActivity().startActivityWithArgs(PaginatedServiceSelectionActivity.class, ServiceSelectionUtil.ScreenInfo.LINKED_SERVICES_BILL);
        }
    }

    /**
     * Both bill types mean nothing is payable. This disables the extension menu and makes
     * startPaymentDialog pass the account-credit text instead of an amount.
     */
    private boolean isAccountCreditOrNotDue()
    {
        return binding.getBillType() == BillHelper.BillType.ACC_CR || binding.getBillType() == BillHelper.BillType.NOT_DUE;
    }

    /**
     * Business customers get a call-us dialog instead of the direct debit flow. For everyone else,
     * the detail stored in the menu tag by applyDirectDebitDetail is passed on, and overdue is
     * true for totally or partially overdue bills.
     */
    private void onDirectDebitClicked()
    {
        if (Service.isBusinessCustomer())
        {
            Context context = getSafeContext();
            if (context != null)
            {
                new AlertHelper.AlertBuilder(context)
                    .setTitle(R.string.callUs)
                    .setMessage(R.string.directDebitFixedDialog)
                    .setPositiveButton(R.string.contactUs, (dialog, which) -> onContactClicked(context, dialog, which))
                    .setNegativeButton(R.string.cancel, BillFragment::dismissAnalyticsDialog)
                    .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.analytics_billing))
                    .show();
            }
        }
        else
        {
            BillHelper.BillType billType = binding.getBillType();
            openDirectDebit((DirectDebitDetail)Menu.DIRECT_DEBIT.getTag(), directDebitType, binding.getBillSummary(),
                billType == BillHelper.BillType.TOTALLY_OVERDUE || billType == BillHelper.BillType.PARTIALLY_OVERDUE);
        }
    }

    /**
     * Maps the type to menu and status state. PENDING shows the status row and disables the menu
     * with a subtext. BANK and CC hide the status, enable the menu and show details. NONE does the
     * same but hides details. ERROR shows the status and disables the menu. Any other value shows
     * the status and enables the menu.
     */
    private void updateDirectDebitStatus(DirectDebitType type)
    {
        directDebitType = type;

        boolean boolItem = true;
        boolean boolState = false;

        Menu menu = Menu.DIRECT_DEBIT;
        // Resets the subtext first so only PENDING keeps one; otherwise a subtext from an earlier
        // PENDING call would persist.
        menu.setSubText(0);
        // The type must not be null, because a switch on a null enum throws NullPointerException.
        // The callers here pass either a resolved type or PENDING.
        switch (directDebitType)
        {
            case PENDING:
                menu.setTitle(R.string.directDebitPending);
                menu.setSubText(R.string.directDebitPendingDesc);
                break;
            case BANK:
            case CC:
                boolItem = false;
                boolState = true;
                binding.setShowDetails(true);
                menu.setTitle(R.string.directDebitAmend);
                break;
            case NONE:
                boolItem = false;
                boolState = true;
                binding.setShowDetails(false);
                menu.setTitle(R.string.directDebitEnable);
                break;
            case ERROR:
                binding.setShowDetails(false);
                menu.setTitle(R.string.directDebitPending);
                break;
            default:
                boolState = true;
                break;
        }

        menu.setEnabled(boolState);

        binding.setAdapter(menuAdapter);
        binding.statusBinding.setVisible(boolItem);

        // Records the type's enum name as an analytics attribute, for example "BANK".
        WalkMeAnalytics.setStringAttribute(WalkMeAttribute.DIRECT_DEBIT_STATUS, directDebitType.name());
    }

    /**
     * Stores the detail in the menu tag so onDirectDebitClicked can read it later. A null detail,
     * or one without a direct debit, maps to ERROR. For example, onError passes null for a
     * PaymentTypeException, which leaves the menu disabled with the pending title.
     */
    private void applyDirectDebitDetail(DirectDebitDetail detail)
    {
        Menu.DIRECT_DEBIT.setTag(detail);

        DirectDebitType paymentType =
            detail != null && detail.getDirectDebit() != null
                ? detail.getDirectDebit().getPaymentType()
                : DirectDebitType.ERROR;
        updateDirectDebitStatus(paymentType);
    }

    /**
     * A null summary leaves every earlier binding value unchanged, including hasBills and the bill
     * list.
     */
    private void applySummary(BillSummary summary)
    {
        if (summary != null)
        {
            binding.setBillSummary(summary);
            binding.setBillType(BillHelper.getBillType(summary));
            // For partially overdue bills, the content description uses the first bill's total
            // charges. The emptiness check keeps iterator().next() from throwing
            // NoSuchElementException.
            if (binding.getBillType() == BillHelper.BillType.PARTIALLY_OVERDUE && !summary.getCurrentBillsList().isEmpty())
            {
                binding.setContentDescription(summary.getCurrentBillsList().iterator().next().getTotalCharges());
            }
            hasBills = !CollectionUtils.isEmptyCollection(summary.getCurrentBillsList());
            // Extensions are only offered when something is due. applySummary can re-enable the
            // item after onViewCreated disabled it.
            Menu.REQUEST_EXTENSION.setEnabled(!isAccountCreditOrNotDue());
            refreshBillsList();
        }
    }

    /**
     * Runs from showData when bills exist, and from setPendingAction when a summary is already
     * bound. At most one branch runs. An action whose condition fails, such as an extension while
     * the menu item is disabled, is dropped rather than retried, because pendingAction is cleared
     * at the end.
     */
    private void handlePendingAction()
    {
        // Computed before the branches so the set-up-direct-debit trigger also reaches the direct
        // debit branch, and resumeAfterLogin later detaches the fragment.
        resumePending = AppUtils.getStringRes(R.string.login_trigger_setup_direct_debit).equals(pendingAction);
        if (AppUtils.getStringRes(R.string.login_trigger_payment_extension).equals(pendingAction) && Menu.REQUEST_EXTENSION.isEnabled())
        {
            startPaymentExtension();
        }
        else if (AppUtils.getStringRes(R.string.login_trigger_immediate_payment).equals(pendingAction))
        {
            startPaymentDialog(R.string.login_trigger_immediate_payment);
        }
        else if (AppUtils.getStringRes(R.string.login_trigger_pay_specific_amount).equals(pendingAction) && binding.isEnabled())
        {
            payAmountSelected = true;
            // Opens the first current bill with payAmountSelected set, so the bill detail receives
            // the shown amount.
            requestBillView(binding.getBillSummary().getCurrentBillsList().iterator().next());
        }
        else if (AppUtils.getStringRes(R.string.login_trigger_direct_debit).equals(pendingAction) || resumePending)
        {
            onDirectDebitClicked();
        }
        pendingAction = null;
    }

    /**
     * With payAmountSelected false, bill detail gets a null amount, NONE and UNKNOWN. With it
     * true, the displayed text is passed unless it equals the account-credit string. For example,
     * "$42.10" is passed on, while the account-credit text becomes null.
     */
    private void continueToPayment(CurrentBills bills)
    {
        String manualPaymentAmount = null;
        DirectDebitType type = DirectDebitType.NONE;
        BillHelper.BillType billType = BillHelper.BillType.UNKNOWN;
        if (payAmountSelected)
        {
            // Flushes pending binding updates so messageView, the amount-due text, holds the latest
            // bound amount before it is read.
            binding.executePendingBindings();
            String pendingAmount = binding.messageView.getText().toString();
            if (!pendingAmount.equals(AppUtils.getStringRes(R.string.accountCredit)))
            {
                manualPaymentAmount = pendingAmount;
            }
            type = directDebitType;
            billType = binding.getBillType();
        }
        navigate(BillDetailDirections.actionBillDetail(bills, manualPaymentAmount, type, billType));
    }

    /**
     * Builds the payment menu from the registry and routes item clicks to onMenuItemSelected. The
     * adapter is kept in a field because updateDirectDebitStatus sets it on the binding again.
     */
    private void setupMenu()
    {
        List<Menu> menus;
        menus = MenuRegistry.getPaymentMenu();

        menuAdapter = new MenuAdapter(getContext(), menus);
        binding.setAdapter(menuAdapter);
        binding.setItem(this::onMenuItemSelected);
    }

    /**
     * The dialog and button arguments are unused. It logs the tap and opens the small-business
     * URL.
     */
    private void onContactClicked(Context context, DialogInterface dialog, int which)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.genericPopup, R.string.contactUs);
        AppUtils.openUrl(context, getString(R.string.urlSmallBusiness));
    }

    /**
     * Logs the cancel tap before dismissing. dismissReportDialog and dismissExtensionDialog below
     * do the same thing.
     */
    private static void dismissAnalyticsDialog(DialogInterface dialog, int which)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.genericPopup, R.string.cancel);
        dialog.dismiss();
    }

    /**
     * Confirming the report-payment dialog logs the tap and hands off to sendDefaultMessage.
     */
    private void onPaymentReportConfirm(DialogInterface dialog, int which)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.genericPopup, R.string.ok);
        sendDefaultMessage();
    }

    private static void dismissReportDialog(DialogInterface dialog, int which)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.genericPopup, R.string.cancel);
        dialog.dismiss();
    }

    /**
     * The view tag holds the menu item's ordinal. Extension, direct debit and paperless billing
     * act only while their item is enabled, while report payment and payment history always act.
     * Report payment shows a confirm dialog for small business and otherwise navigates to payment
     * history.
     */
    private void onMenuItemSelected(ViewGroup ignored, View view, int ignored2)
    {
        // The tag must be an Integer; any other type makes the cast throw.
        int tag = (int)view.getTag();
        if (Menu.REQUEST_EXTENSION.getOrdinal() == tag && Menu.REQUEST_EXTENSION.isEnabled())
        {
            startPaymentExtension();
        }
        else if (Menu.REPORT_PAYMENT.getOrdinal() == tag)
        {
            BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.ga_bills, R.string.reportPayment);

            if (Service.isSmallBusiness())
            {
                Context context = getSafeContext();
                if (context != null)
                {
                    new AlertHelper.AlertBuilder(context)
                        .setTitle(R.string.reportPaymentTitle)
                        .setMessage(R.string.reportPaymentDialog)
                        .setPositiveButton(R.string.ok, this::onPaymentReportConfirm)
                        .setNegativeButton(R.string.cancel, BillFragment::dismissReportDialog)
                        .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.analytics_billing))
                        .show();
                }
            }
            else
            {
                navigate(BillDetailDirections.actionToPaymentHistory());
            }
        }
        else if (Menu.DIRECT_DEBIT.getOrdinal() == tag && Menu.DIRECT_DEBIT.isEnabled())
        {
            onDirectDebitClicked();
        }
        else if (Menu.PAPERLESS_BILLING.getOrdinal() == tag && Menu.PAPERLESS_BILLING.isEnabled())
        {
            navigate(BillDetailDirections.actionToPaymentOptions());
        }
        else if (Menu.PAYMENT_HISTORY.getOrdinal() == tag)
        {
            BaseAnalytics.logInteractionClick(R.string.vt_payment_history,
                FAPAnalyticsParams.InteractionClickElement.TABLE_ROW_TAPPED, R.string.tableRowPaymentHistory);
            getBaseActivity().startActivityWithArgs(PaymentHistoryActivity.class);
        }
    }

    /**
     * For small business, confirming the extension dialog sends the default message instead of
     * starting an extension.
     */
    private void onExtensionConfirm(DialogInterface dialog, int which)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.genericPopup, R.string.ok);
        sendDefaultMessage();
    }

    private static void dismissExtensionDialog(DialogInterface dialog, int which)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.genericPopup, R.string.cancel);
        dialog.dismiss();
    }

    /**
     * Passes the pay-now label as the analytics value that startPayment logs.
     */
    private void onPayNowClicked(View view)
    {
        startPaymentDialog(R.string.rpcFreePaymentDialog);
    }

    /**
     * Does nothing without bills. Otherwise it opens the first bill with the amount carried into
     * bill detail.
     */
    private void onViewBillClicked(View view)
    {
        if (hasBills)
        {
            BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.genericPopup, R.string.buttonViewBill);
            payAmountSelected = true;
            requestBillView(binding.getBillSummary().getCurrentBillsList().iterator().next());
        }
    }

    private void onLinkedServicesClicked(View view) {
        openLinkedServices();
    }

    /**
     * The PDF opens only when the context is an Activity; otherwise the downloaded file is not
     * shown.
     */
    private void openPdf(File pdf)
    {
        Context context = getSafeContext();
        if (context instanceof Activity)
        {
            AppHelper.openPdfFile((Activity)context, pdf, FileUtil.FileType.PDF.getMime());
        }
    }

    /**
     * Only index 0 carries the amount into bill detail. For example, choosing index 2 sets
     * payAmountSelected false, so continueToPayment passes a null amount.
     */
    private void onBillChosen(CurrentBills bill, int index)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.ga_bill_selection, R.string.billSelected);
        payAmountSelected = index == 0;
        requestBillView(bill);
    }

    @Override
    public MessagingQueueType getMessagingQueueType()
    {
        return Service.isNonMobile() ? MessagingQueueType.FIXED_GENERAL : MessagingQueueType.MOBILE_GENERAL;
    }

    @Override
    public boolean hasRefreshLayout()
    {
        return true;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.billTitle;
    }

    @Override
    public boolean shouldAllowCancel()
    {
        return true;
    }

    /**
     * While a refresh runs, the first dismiss only stops the refresh. A later dismiss runs the
     * base dismissal and hides the info box.
     */
    @Override
    public void dismissDialogs()
    {
        if (isRefreshing())
        {
            setRefreshing(false);
        }
        else
        {
            super.dismissDialogs();
            binding.infoBox.setVisibility(View.GONE);
        }
    }

    @Override
    public AppRaterType getAppRaterType()
    {
        return appRaterType;
    }

    /**
     * Loading messages are suppressed while refreshing. A messageResId of -1 is replaced by the
     * generic balance message; any other id just shows the info box and does not use the id.
     */
    @Override
    public void showLoadingMessage(boolean visible, int messageResId, Object... errorDetails)
    {
        if (!isRefreshing())
        {
            if (messageResId == -1)
            {
                super.showLoadingMessage(visible, R.string.accBalService, errorDetails);
            }
            else
            {
                binding.infoBox.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean isFragmentScopedViewModel()
    {
        return false;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_bill;
    }

    /**
     * The bill is remembered before the login check so onActivityResult can reopen it. Login is
     * required when payments are not enabled for the account, or for a small-business auto
     * account.
     */
    void requestBillView(CurrentBills bill)
    {
        selectedBill = bill;
        if (!MyAccountAuth.isPaymentEnabled() || (Service.isSmallBusiness() && AutoAccountAuth.isAutoAccount()))
        {
            openLogin();
        }
        else
        {
            showBillPdf(bill);
        }
    }

    /**
     * Removes both buttons and adds the secondary button first, so the primary button ends up last
     * in the layout.
     */
    void setupBindingViews()
    {
        if (FeatureFlags.isPayNowOnRight())
        {
            binding.buttonLayout.removeAllViews();
            binding.buttonLayout.addView(binding.secondaryButton);
            binding.buttonLayout.addView(binding.primaryButton);
        }
    }

    /**
     * Shows the result container and hides progress and error views. showData does the reverse.
     */
    @Override
    public void showFragment(ResultFragment fragment)
    {
        showViews(getRootView(), R.id.paymentContainer);
        hideViews(getRootView(), R.id.partialViewProgress, R.id.partialViewError);
        showFragment(R.id.paymentContainer, fragment, false, false);
    }

    @Override
    public boolean usesBinding()
    {
        return true;
    }

    @Override
    public boolean usesInlineMessages() {
        return true;
    }

    /**
     * The summary is applied first so hasBills and the bill type are set before the direct debit
     * status, the expansion and pending actions use them. The app rater launches only when a type
     * is armed, the flag is on, and either shouldShowAppRater or reviewPending holds. The
     * bill-payment rater also needs its own gate. The type is cleared afterwards either way, so
     * each flow gets one attempt.
     */
    @Override
    public void showData(BillSummaryModel model)
    {
        hideViews(getRootView(), R.id.paymentContainer);
        showViews(getRootView(), R.id.partialViewProgress, R.id.partialViewError);
        BillSummary summary = model.getBillSummary();
        applySummary(summary);
        binding.setSubtitle(DateUtil.formatDate(BillHelper.getTemporaryWaiverDate()));
        applyDirectDebitDetail(model.getDirectDebitDetail());
        binding.setExpanded(hasBills);

        // When an extension is active and the amount due is not the account-credit text, the
        // binding is enabled. That is what lets the pay-specific-amount trigger run in
        // handlePendingAction.
        if (BillHelper.isPaymentExtensionActive() && summary != null && !AppUtils.getStringRes(R.string.accountCredit).equals(summary.getCurrentAmountDue()))
        {
            BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.ga_payment_extension, R.string.autoEnabled);
            binding.setEnabled(true);
        }
        if (hasBills)
        {
            handlePendingAction();
        }

        if (appRaterType != null && FeatureFlags.isNewAppRaterOn() && (shouldShowAppRater() || reviewPending)) {
            if (appRaterType != AppRaterType.BILL_PAYMENT || FeatureGates.isInAppRaterBillPaymentOn()) {
                AppRaterLauncher.launch(requireActivity(), getAppRaterType());
            }
        }
        appRaterType = null;

        // Clears the error flag. onOutcome sets it back to true right after calling this method
        // for timestamped responses.
        binding.setHasError(false);
        WalkMeSurvey.triggerSurveys(surveyType);
        surveyType = null;
    }

    @Override
    public int getDefaultMessage()
    {
        return R.string.um_msg_default_bill;
    }

    @Override
    public int getMessageId()
    {
        return Service.isNonMobile() ? R.string.about_title_support_fixed : R.string.about_title_support_mobile;
    }

    /**
     * Logs enable or amend by type. With a service number, it starts the direct debit activity
     * with the detail, amount due, formatted due date and overdue flag, so summary must be
     * non-null. Without one, NONE shows ddNotFound and any other type shows ddServiceNotFound.
     */
    public void openDirectDebit(DirectDebitDetail directDebitDetail, DirectDebitType directDebitType, BillSummary summary, boolean overdue)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.ga_bill_selection,
            directDebitType == DirectDebitType.NONE
                ? R.string.directDebitEnable
                : R.string.directDebitAmend);

        if (BillHelper.hasServiceNumber())
        {
            getBaseActivity().startActivityForResultWithArgs(REQ_DIRECT_DEBIT,  DirectDebitActivity.class, directDebitDetail,
                summary.getCurrentAmountDue(), DateUtil.formatDate(summary.getDueDate()), overdue);
        }
        else
        {
            AlertHelper.showAlert(getBaseActivity(), R.string.ddInvalidService,
                directDebitType == DirectDebitType.NONE ? R.string.ddNotFound : R.string.ddServiceNotFound);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A successful login comes back with the login request code as its result code
        boolean authenticated = REQ_LOGIN == requestCode && REQ_LOGIN == resultCode;
        // Both the payment and the extension activities use REQ_PAYMENT, so either one returning
        // RESULT_OK counts as paymentDone.
        boolean paymentDone = requestCode == REQ_PAYMENT && resultCode == Activity.RESULT_OK;
        boolean debitSuccess = requestCode == REQ_DIRECT_DEBIT && Activity.RESULT_OK == resultCode;

        // A login that returns with a remembered bill reopens that bill and returns early,
        // skipping resumeAfterLogin.
        if (authenticated && selectedBill != null)
        {
            showBillPdf(selectedBill);
            return;
        }
        else if (paymentDone)
        {
            onCancelled();
        }
        else if (debitSuccess)
        {
            // Marks the status pending straight away. The reloaded detail then replaces it through
            // applyDirectDebitDetail once it arrives.
            updateDirectDebitStatus(DirectDebitType.PENDING);
            getPaymentController().loadDirectDebitDetail(this::applyDirectDebitDetail);
            // A true "pay" extra chains straight into payment and returns, so resumeAfterLogin is
            // skipped for this result.
            if (data != null && data.getBooleanExtra("pay", false))
            {
                startPaymentDialog(R.string.ddPayBill);
                return;
            }
        }
        else
        {
            // A cancelled or unmatched result disarms the rater. For example, a payment returning
            // RESULT_CANCELED clears it so the next showData does not prompt.
            appRaterType = null;
        }

        resumeAfterLogin();
    }

    @Override
    public void onError(Throwable cause)
    {
        // Every error disarms the app rater. A payment-type failure logs the exception and shows
        // the ERROR direct debit state. The two PDF errors show a waiver message with the bill
        // date of selectedBill, which requestBillView sets before any download.
        appRaterType = null;
        if (cause instanceof PaymentTypeException)
        {
            BaseAnalytics.logException(R.string.analytics_usage, R.string.ga_payment_option_page_view,
                R.string.empty, cause);
            applyDirectDebitDetail(null);
        }
        else if (cause instanceof PdfDownloadError)
        {
            BillHelper.showWaiverDate(binding.getRoot(), R.string.pdfWaiverMessageExceedSupported, selectedBill.getBillDate());
        }
        else if (cause instanceof PdfNotFoundError)
        {
            BillHelper.showWaiverDate(binding.getRoot(), R.string.pdfWaiverMessageNotFound, selectedBill.getBillDate());
        }
        else
        {
            super.onError(cause);
        }
    }

    /**
     * One-shot: the flag is cleared before detaching, so a later call does nothing.
     */
    private void resumeAfterLogin()
    {
        if (resumePending)
        {
            resumePending = false;
            notifyFragmentDetached();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The resumed flag is static on DirectDebitActivity and is consumed here once, after which
        // the direct debit journey parameter is set for feedback.
        if (DirectDebitActivity.isActivityResumed())
        {
            DirectDebitActivity.setActivityResumed(false);
            Medallia.setParam(Medallia.Key.DIRECT_DEBIT_JOURNEY, true);
        }
    }

    /**
     * Arms the rater and the survey before launching, so the showData that follows the payment can
     * fire them.
     */
    private void startPayment(String paymentAmount, int fromId)
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.genericPopup, fromId);
        setPendingAppRater(AppRaterType.BILL_PAYMENT);
        surveyType = WalkMeSurvey.Type.BILL;
        getBaseActivity().startActivityForResultWithArgs(REQ_PAYMENT, PaymentActivity.class, paymentAmount);
    }

    /**
     * Small-business users get a dialog. Everyone else starts the extension activity with the
     * amount due and the formatted due date, which needs a bound summary. That activity uses
     * REQ_PAYMENT, so its result is handled like a payment.
     */
    private void startPaymentExtension()
    {
        BaseAnalytics.logEventWithValues(R.string.analytics_billing, R.string.ga_bill_selection, R.string.extensionSelected);
        if (Service.isSmallBusiness())
        {
            Context context = getSafeContext();
            if (context != null)
            {
                new AlertHelper.AlertBuilder(context)
                    .setTitle(R.string.saveOption)
                    .setMessage(R.string.extensionFixedDialog)
                    .setPositiveButton(R.string.ok, this::onExtensionConfirm)
                    .setNegativeButton(R.string.cancel, BillFragment::dismissExtensionDialog)
                    .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.analytics_billing)).show();
            }
        }
        else
        {
            setPendingAppRater(AppRaterType.PAYMENT_EXTENSION);
            surveyType = WalkMeSurvey.Type.EXTENSION;
            getBaseActivity().startActivityForResultWithArgs(REQ_PAYMENT, PaymentExtensionActivity.class,
                binding.getBillSummary().getCurrentAmountDue(), DateUtil.formatDate(binding.getBillSummary().getDueDate()));
        }
    }

    private void startPaymentDialog(int fromId)
    {
        if (DeviceUtils.isNetworkConnected())
        {
            // The account-credit text is sent when nothing is payable or no summary is bound yet;
            // otherwise the current amount due is sent.
            String amount = isAccountCreditOrNotDue() || binding.getBillSummary() == null
                ? AppUtils.getStringRes(R.string.accountCredit)
                : binding.getBillSummary().getCurrentAmountDue();
            startPayment(amount, fromId);
        }
        else
        {
            // When offline, nothing is started and no rater or survey is armed.
            new SnackbarHelper.Builder(
                binding.getRoot(),
                R.string.noNetworkTitle,
                R.string.noNetworkMessage,
                new Object[0]).show();
        }
    }

    /**
     * The account label is updated even when there are no bills. The list is copied into an
     * ArrayList for the adapter, and onBillChosen receives each bill with its index.
     */
    private void refreshBillsList()
    {
        binding.setLabel(Service.getAccountLabel());
        if (hasBills)
        {
            ArrayList<CurrentBills> bills = new ArrayList<>(binding.getBillSummary().getCurrentBillsList());
            binding.setBillInfo(new BillListAdapter(getContext(), bills, this::onBillChosen));
        }
        else
        {
            binding.setBillInfo(null);
        }
    }

    /**
     * Launched with REQ_LOGIN, so onActivityResult can reopen selectedBill after a successful
     * login.
     */
    private void openLogin()
    {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra(DataView.Arg.FIRST.name(), SettingsAction.NONE);
        intent.putExtra(DataView.Arg.SECOND.name(), true);
        startActivityForResult(intent, REQ_LOGIN);
    }

    private void showBillPdf(CurrentBills bill)
    {
        if (DeviceUtils.isNetworkConnected())
        {
            // Online "BCC" bills open the bill detail screen instead of a PDF, but only when the
            // detail flag is on and the user is not small business. Every other bill downloads a
            // PDF, which openPdf shows.
            if (FeatureFlags.isViewBillDetailEnabled() && "BCC".equals(bill.getSystem()) && !Service.isSmallBusiness())
            {
                continueToPayment(bill);
            }
            else
            {
                getPaymentController().downloadBillPdf(bill, this::openPdf);
            }
        }
        else
        {
            new SnackbarHelper.Builder(
                binding.getRoot(),
                R.string.noNetworkTitle,
                R.string.noNetworkMessage,
                new Object[0]).show();
        }
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh passes true, while onViewCreated passes false for the first load.
        getPaymentController().refresh(true);
    }

    /**
     * Also runs after a payment or extension returns RESULT_OK. It refreshes only when a billing
     * account number is set, then updates linked services and clears the bill cache.
     */
    @Override
    public void onCancelled()
    {
        showViews(getRootView(), R.id.paymentContainer);
        hideViews(getRootView(), R.id.partialViewProgress, R.id.partialViewError);
        if (!TextUtils.isEmpty(Service.getBillingAccountNumber()))
        {
            getPaymentController().refresh(true);
        }
        updateLinkedServices();
        BillHelper.clearCache();
    }

    /**
     * With the new app rater flag off, the type is left unchanged, so nothing is armed.
     */
    public void setPendingAppRater(AppRaterType type)
    {
        if (FeatureFlags.isNewAppRaterOn())
        {
            appRaterType = type;
        }
    }

    /**
     * Package-private. showData accepts it in place of shouldShowAppRater; this class only reads
     * it.
     */
    boolean reviewPending = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The extension item starts disabled, and applySummary enables it once a summary shows
        // something is due.
        Menu.REQUEST_EXTENSION.setEnabled(false);
        getPaymentController().refresh(false);
        // No listener of its own: links in the bill texts keep the span's own handling.
        TextAttributeAdapter.OnLinkClickListener textStyle = null;
        binding.setTextStyle(textStyle);
        setupMenu();
        binding.primaryButton.setOnClickListener(this::onPayNowClicked);
        binding.secondaryButton.setOnClickListener(this::onViewBillClicked);
        binding.listBinding.emptyView.setOnClickListener(this::onLinkedServicesClicked);
        updateLinkedServices();
        // Writes through the general Pref utility, using a key from the moa Pref class.
        au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.BILL_MESSAGE_US_TOAST_SHOWN, false);
        setupBindingViews();
    }

    /**
     * If no summary is bound yet, the action waits until showData handles it.
     */
    public void setPendingAction(String action)
    {
        pendingAction = action;
        if (binding.getBillSummary() != null)
        {
            handlePendingAction();
        }
    }

    @Override
    public void onOutcome(ApiResponse<? extends Serializable> response)
    {
        super.onOutcome(response);
        // Only timestamped bill summary responses take this path. After showData, the error flag
        // is set back to true and the extension item is disabled, overriding what showData and
        // applySummary set. The load time is logged from the response timestamp to now.
        if (response.getData() instanceof BillSummaryModel && response.getTimestamp() > 0)
        {
            showData((BillSummaryModel)response.getData());
            binding.setHasError(true);
            Menu.REQUEST_EXTENSION.setEnabled(false);
            BaseAnalytics.logEventWithLabel(R.string.analytics_performance, R.string.ga_time_bills_loaded,
                AppUtils.getStringRes(R.string.timeBillLoaded, DateUtil.formatAnalyticsDate(new Date(response.getTimestamp())), DateUtil.formatAnalyticsDate(new Date())));
            BaseAnalytics.logEventWithLabel(R.string.analytics_usage, R.string.ga_bills_loaded,
                AppUtils.getStringRes(R.string.billsSummary, getClass().getSimpleName()));
        }
    }

    /**
     * The linked-services strip is expanded only for postpaid or non-mobile, non-small-business,
     * multi-service profiles that have linked services on the current billing account. When there
     * are more pages, the list view is hidden; otherwise the services are shown in a horizontal
     * list.
     */
    public void updateLinkedServices() {
        if ((Service.isPostpaid() || Service.isNonMobile())
                && !Service.isSmallBusiness() && ProfileCache.getMultiServiceProfile() != null
                && ProfileCache.isMultiService()) {
            List<LinkedService> linkedServices = MultiServiceUtil.getLinkedServicesForAccount(Service.getBillingAccountNumber());
            if (!CollectionUtils.isEmptyCollection(linkedServices)) {
                binding.listBinding.setExpanded(true);
                if (MultiServiceUtil.hasMorePages()) {
                    binding.listBinding.listView.setVisibility(View.GONE);
                } else {
                    binding.listBinding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    binding.listBinding.listView.setAdapter(new BillServiceAdapter(linkedServices));
                }
            } else {
                binding.listBinding.setExpanded(false);
            }
        } else {
            binding.listBinding.setExpanded(false);
        }
    }
}
