/*
 * Static helpers for the bill screens. They classify a bill summary into a BillType, format
 * amounts and bill dates, read the temporary waiver date from the profile cache and a stored
 * payment extension from preferences, show snackbars and a service-category dialog, download PDF
 * bills and evict the cached bill summary. Two static caches, linkedServices and
 * serviceCategoryValues, persist between calls, and clearCache resets both. Calls that depend on
 * the account read the billing account number, service id and contact id from Service and
 * ProfileCache when they run. saveDueDateExtension writes a due-date extension that
 * isPaymentExtensionActive later reads back and expires.
 */
package au.com.velnelor.express.moa.bill;

import app.core.DataValueAdapter;
import app.databinding.ProfileHeaderBinding2;
import app.featureflags.FeatureFlags;
import app.logging.CollectionUtils;
import app.logging.Logger;
import app.logging.NumberFormatUtils;
import app.request.ResultCallback;
import app.session2.ProfileCache;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import api.ApiServiceLocator;

import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.common.retrofit.StatusCode;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.general.util.FileUtil;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.model.DataValue;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.BillSummary;
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import com.google.gson.Gson;

import reflect.GsonTypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A utility class for the bill journey.
 */
public final class BillHelper {
    /**
     * Cached linked services.
     */
    static List<LinkedService> linkedServices;

    /**
     * Cached service category values.
     */
    private static List<DataValue<Integer, String>> serviceCategoryValues;

    /**
     *
     * @param anchorView error message will be show to this view
     * @param throwable  exception
     */
    public static void showError(final View anchorView, final Throwable throwable) {
        // IOException and its subclasses get the no-connectivity message; every other throwable,
        // including a server error, gets the generic message.
        if (throwable instanceof IOException) {
            new SnackbarHelper.Builder(anchorView, R.string.no_connectivity_title, R.string.no_connectivity_msg)
                    .show();
        } else {
            new SnackbarHelper.Builder(anchorView, R.string.oops_title, R.string.oops_message)
                    .show();
        }
    }

    /**
     * Clear Cache
     */
    public static void clearCache() {
        // Nulls both caches, so getServiceCategoryCounts rebuilds its list on its next call.
        linkedServices = null;
        serviceCategoryValues = null;
    }

    /**
     * Remove Bill Summary cache
     */
    public static void refreshBillSummaryCache() {
        // Rebuilds the bill summary request from the current billing account, service id, contact
        // id and offline-mode flag, and passes it to CacheManager.removeByRequests. The entry to
        // drop is identified by those same parameters.
        CacheManager.getInstance().removeByRequests(
                ApiServiceLocator.provideBillService().billSummary(
                        Service.getBillingAccountNumber(),
                        Service.getServiceId(),
                        ProfileCache.getContactId(),
                        FeatureFlags.isOfflineModeActivated())
        );
    }

    /**
     * @param phoneNumber the phone number
     * @return the last four digit of the phone number
     */
    public static String lastFourDigits(final String phoneNumber) {
        // Example: "0412345678" gives "5678"; null or empty input is returned as is.
        return (!TextUtils.isEmpty(phoneNumber)) ? phoneNumber.substring(phoneNumber.length() - 4) : phoneNumber;
    }

    /**
     * determineBillType logic if the customer has a suspension
     * to get the type of bill
     *
     * @param summary the summary
     * @return a bill type
     */
    private static BillType determineBillType(BillSummary summary) {
        // A suspension applies only when a waiver date exists and DateUtil.isPast(dueDate,
        // waiverDate) holds. In that case, whether the waiver date has passed decides between the
        // overdue and due types, and summary.isOverDue is not consulted.
        final Date tempWaiverDate = getTemporaryWaiverDate();
        if (tempWaiverDate != null
                && DateUtil.isPast(summary.getDueDate(), tempWaiverDate)) { // Customer has suspension
            if (DateUtil.isPast(tempWaiverDate, new Date())) { // TemporaryWaiver period is expired.
                if (summary.isDueDateExpired()) { // Bill.dueDate is expired after suspension period
                    return BillType.TOTALLY_OVERDUE;
                } else {
                    return BillType.PARTIALLY_OVERDUE;
                }
            } else { // TemporaryWaiver period has not passed
                // Matches the payment method by its enum constant name against "DIRECT_DEBIT",
                // ignoring case.
                if (summary.getPaymentMethod().name()
                        .equalsIgnoreCase(BillType.DIRECT_DEBIT.name())) { // Payment method is DD
                    return BillType.DIRECT_DEBIT;
                } else {
                    return BillType.DUE;
                }
            }
        } else {
            // Without a suspension the summary's own overdue flag decides. In both branches,
            // isDueDateExpired separates totally overdue from partially overdue.
            if (summary.isOverDue()) {
                if (summary.isDueDateExpired()) {
                    return BillType.TOTALLY_OVERDUE;
                } else {
                    return BillType.PARTIALLY_OVERDUE;
                }
            } else {
                if (summary.getPaymentMethod().name().equalsIgnoreCase(BillType.DIRECT_DEBIT.name())) {
                    return BillType.DIRECT_DEBIT;
                } else {
                    return BillType.DUE;
                }
            }
        }
    }

    /**
     * Get the setBillDate string
     *
     * @param currentBills the current bill
     * @return the bill date string
     */
    public static String formatBillDate(final CurrentBills currentBills) {
        // Formats the bill date, strips its spaces and fills it into the tax_invoice_no format
        // string; an empty formatted date is passed on as null.
        String billDate = DateUtil.INSTANCE.formatPortIn(currentBills.getBillDate());
        final String billDateFormat = AppUtils.getContext().getString(R.string.tax_invoice_no);
        billDate = TextUtils.isEmpty(billDate) ? null : billDate.replace(" ", "");
        return String.format(billDateFormat, billDate);
    }

    /**
     * Get the pairs of value used to set the label and their actual value
     */
    public static String[] getPaymentOptionLabels() {
        // The order is OTHER then OWN, given as the enum constant names.
        return new String[]{PaymentAction.OTHER.name(), PaymentAction.OWN.name()};
    }

    /**
     * Get temporary waiver date
     * default value is null
     */
    @Nullable
    public static Date getTemporaryWaiverDate() {
        // Null-checks every level of the profile; the billing account is then looked up in its map
        // by the currently selected billing account number.
        if (ProfileCache.getMultiServiceProfile() != null
                && ProfileCache.getMultiServiceProfile().getLinkedAccounts() != null
                && ProfileCache.getMultiServiceProfile().getLinkedAccounts().getBillingAccounts() != null) {
            final BillingAccount billingAccount = ProfileCache.getMultiServiceProfile().getLinkedAccounts()
                    .getBillingAccounts().get(Service.getBillingAccountNumber());
            if (billingAccount != null && billingAccount.getTemporaryWaiverDate() != null) {
                try {
                    // A parse failure is logged as a warning and falls through to return null,
                    // which is the same result as having no waiver date.
                    return DateUtil.parseAdtDate(billingAccount.getTemporaryWaiverDate());
                } catch (ParseException e) {
                    Logger.logWarning("Failed to parse temporaryWaiverDate: " + e.getMessage());
                    // Should not raise error here
                }
            }
        }

        return null;
    }

    /**
     * @param anchorView the view to anchor the message to
     * @param message    the message to display
     * @param waiverDate the suspension date to display
     */
    public static void showWaiverDate(final View anchorView, @StringRes final int message, final Date waiverDate) {
        // Logs the analytics event before showing the snackbar; the waiver date, formatted by
        // DateUtil.formatDate, fills the message's argument.
        BaseAnalytics.logEventWithValues(R.string.setting_account,
                R.string.category_profile_category,
                R.string.event_suspension_period);
        new SnackbarHelper.Builder(anchorView, R.string.title_due_date_extension, message, DateUtil.formatDate(waiverDate))
                .show();
    }

    /**
     * @return if payment extension is active
     */
    public static boolean isPaymentExtensionActive() {
        final Pref.Key key = Pref.Key.PAYMENT_EXTENSION_DUE_DATE;
        // Reads the JSON written by saveDueDateExtension: a Pair holding a billing account number
        // and a due date string.
        final String json = au.com.velnelor.express.general.util.Pref.getString(key);
        boolean result = false;

        // Needs both a stored value and the payment-extension notification flag; otherwise the
        // result stays false and the stored value is left untouched.
        if (!TextUtils.isEmpty(json) && FeatureFlags.isPaymentExtensionNotificationOn()) {
            // The anonymous TypeToken subclass captures the generic Pair<String, String> type so
            // that Gson can fill the first and second fields.
            final Type listType = new GsonTypeToken<Pair<String, String>>() {
            }.getType();
            final Gson gson = new Gson();
            final Pair<String, String> extensionPair = gson.fromJson(json, listType);

            try {
                // The extension applies only to the account that saved it, compared ignoring case;
                // another account's stored extension gives false and is not removed.
                if (extensionPair.first.equalsIgnoreCase(Service.getBillingAccountNumber())) {
                    // A date of today or later keeps the extension active. Once the date is in the
                    // past the stored entry is deleted, so later calls find nothing to parse.
                    if (DateUtil.compareToToday(DateUtil.parseManagePlan(extensionPair.second))
                            != DateUtil.DateCompare.PAST) {
                        result = true;
                    } else {
                        au.com.velnelor.express.general.util.Pref.remove(key);
                    }
                }
            } catch (ParseException e) {
                // should never have exception here
            }
        }

        return result;
    }

    /**
     * Check if a valid service identifier is available
     * @return true if a valid service identifier is available
     */
    static boolean hasServiceNumber() {
        // True when Service has a non-empty account pid.
        return !TextUtils.isEmpty(Service.getAccountPid());
    }


    /**
     *
     * @param dialog        the dialog to dismiss
     * @param saveTrackView the onclick listener source
     */
    private static void dismissDialog(final AlertDialog dialog, final View saveTrackView) {
        // Click handler for the action button wired in showServiceCategoryDialog.
        dialog.dismiss();
    }


    private static boolean matchesCategory(final ServiceCategory category, final LinkedService linkedService) {
        // Compares enum constants by identity; a service with a null category matches none of the
        // values iterated in getServiceCategoryCounts.
        return linkedService.getServiceCategory() == category;
    }

    private static void handlePdfError(final ResultCallback<Throwable> onError, final Throwable throwable) {
        Throwable errorToReturn;
        // Only a RestException is logged. HTTP 404 becomes PdfNotFoundError and every other case
        // becomes PdfDownloadError, so onError only ever receives those two types.
        if (throwable instanceof RestException) { // Server responded Error
            ErrorHandler.logRestError(throwable);
            final int statusCode = ((RestException) throwable).getStatusCode();
            if (statusCode == StatusCode.NOT_FOUND.getCode()) {
                errorToReturn = new PdfNotFoundError();
            } else {
                errorToReturn = new PdfDownloadError();
            }
        } else { // Other error e.g Network error
            errorToReturn = new PdfDownloadError();
        }
        onError.onResult(errorToReturn);
    }

    public static String formatAmount(final BigDecimal amountDue) {
        // A negative amount is shown as credit: -12.5 gives "CR $12.50", 7 gives "$7.00", and zero
        // is not negative, so it gives "$0.00".
        if (amountDue.compareTo(BigDecimal.ZERO) < 0) {
            return String.format("CR $%.2f", amountDue.abs());
        }

        return String.format("$%.2f", amountDue);
    }

    public static boolean isCredit(final BigDecimal amountDue) {
        // Only amounts strictly below zero count; zero is not credit.
        return amountDue.compareTo(BigDecimal.ZERO) < 0;
    }

    private static DataValue<Integer, String> createCategoryEntry(final ServiceCategory category, final int size) {
        // The label is the category name, a space, "x" and the count, for example ending in "x3"
        // for three services. The result is null when no MultiServiceCategory matches, and callers
        // skip null.
        final MultiServiceCategory multiServiceCategory = MultiServiceCategory.fromServiceCategory(category);
        if (multiServiceCategory != null) {
            return new DataValue<>(multiServiceCategory.getDrawableResource(),
                    String.format("%s x%s", multiServiceCategory.getName(), size));
        } else {
            return null;
        }
    }

    public static void setLinkedServices(List<LinkedService> linkedServices) {
        // Stores the given list reference itself.
        BillHelper.linkedServices = linkedServices;
    }

    public static void showServiceCategoryDialog(final Activity activity, final List<DataValue<Integer, String>> values) {
        // Inflates the layout without a parent. The dialog cannot be cancelled, so only the action
        // button, wired to dismissDialog, closes it; the screen view is tracked after the dialog
        // is shown.
        final ProfileHeaderBinding2 profileHeaderBinding2 = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.profile_header_2, null, false);
        profileHeaderBinding2.setViewModel(new DataValueAdapter(activity, values));
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog = builder.setView(profileHeaderBinding2.getRoot()).setCancelable(false).show();
        profileHeaderBinding2.actionButton.setOnClickListener(saveTrackView -> dismissDialog(dialog, saveTrackView));
        BaseAnalytics.trackScreenView(activity, AppUtils.getStringRes(R.string.screen_profile_header));
    }

    public static List<DataValue<Integer, String>> getServiceCategoryCounts(final List<LinkedService> linkedServices) {
        // Builds the list once and reuses it. While it is non-empty, later calls return it and
        // ignore their linkedServices argument until clearCache runs; an empty result is rebuilt
        // on every call.
        if (serviceCategoryValues == null || serviceCategoryValues.isEmpty()) {
            serviceCategoryValues = new ArrayList<>();

            // Entries follow ServiceCategory declaration order. Categories with no linked
            // services, or with no MultiServiceCategory, are left out; for example, two mobile
            // services and one fixed line give two entries with counts 2 and 1.
            for (final ServiceCategory category : ServiceCategory.values()) {
                final Collection<LinkedService> filtered = CollectionUtils.filterCollection(linkedServices,
                        linkedService -> matchesCategory(category, linkedService));
                if (!filtered.isEmpty()) {
                    final DataValue<Integer, String> info = createCategoryEntry(category, filtered.size());
                    if (info != null) {
                        serviceCategoryValues.add(info);
                    }
                }
            }
        }

        return serviceCategoryValues;
    }

    public static void downloadPdfBill(final String fileName, final String billNumber,
                                       final ResultCallback<File> onSuccess, final ResultCallback<Throwable> onError) {
        // Builds the request from the current service id, billing account and contact id plus the
        // given bill number. FileUtil saves the result under fileName, and every failure goes
        // through handlePdfError before it reaches onError.
        FileUtil.downloadFile(fileName, ApiServiceLocator.provideBillService().pdfBill(
                Service.getServiceId(),
                Service.getBillingAccountNumber(),
                billNumber,
                ProfileCache.getContactId()
        ), onSuccess, throwable -> handlePdfError(onError, throwable));
    }

    /**
     * Save next due date of an extension
     * @param date next due date
     */
    public static void saveDueDateExtension(String date) {
        // Stores JSON of a Pair of the current billing account number and the date. The date must
        // be in a form DateUtil.parseManagePlan accepts, or isPaymentExtensionActive never treats
        // the extension as active.
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.PAYMENT_EXTENSION_DUE_DATE,
                new Gson().toJson(new Pair<>(Service.getBillingAccountNumber(), date)));
    }

    @NonNull
    public static BillType getBillType(final BillSummary billSummary) {
        // This default applies when the summary is null or no rule below matches, for example when
        // the amount due is zero.
        BillType billType = BillType.NOT_DUE;

        if (billSummary != null) {
            // Credit is checked first, so a summary in credit is ACC_CR whatever its amount string
            // says.
            if (billSummary.isInCredit()) {
                billType = BillType.ACC_CR;
            } else if (NumberFormatUtils.parseAmount(billSummary.getCurrentAmountDue()) > 0.0f) {
                billType = determineBillType(billSummary);
            } else if (AppUtils.getStringRes(R.string.header_collect).equals(billSummary.getCurrentAmountDue())) {
                billType = BillType.UNKNOWN;
            }
        }

        return billType;
    }

    public enum BillType {
        ACC_CR,
        DIRECT_DEBIT,
        DUE,
        NOT_DUE,
        PARTIALLY_OVERDUE,
        TOTALLY_OVERDUE,
        UNKNOWN
    }

    public enum PaymentAction {
        OTHER, OWN
    }
}
