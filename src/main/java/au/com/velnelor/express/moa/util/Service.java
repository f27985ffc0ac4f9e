/*
 * Holds the selected customer and linked service behind one lock and answers questions about the
 * selected service: ids, plan, category, type, billing and business status. Accessors read the
 * selected customer in two cases: when its service id differs from the cached customer's
 * (multi-service), or when the user is on an auto account. Otherwise they read CustomerCache. The
 * linked service is either set directly or restored lazily from MultiServiceUtil when its id
 * matches the current customer. Both setters also pass the selection on to MultiServiceUtil.
 */
package au.com.velnelor.express.moa.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.model.MultiServiceWrapper;
import au.com.velnelor.express.moa.plan.model.PlanVariant;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;
import au.com.velnelor.portal.express.mobileapi.model.profile.ProductEligibilityInfo;

import java.util.List;

public final class Service {

    /**
     * Guards customer and linkedService. Java monitors are reentrant, so synchronized methods here
     * can call each other, e.g. isSmallBusiness calling isBusinessCustomer.
     */
    private static final Object lock = new Object();
    /**
     * The selected customer; when it is null, accessors fall back to CustomerCache.
     */
    private static Customer customer;
    /**
     * The selected linked service; it is null until set, or until getLinkedService restores a
     * matching stored one.
     */
    private static LinkedService linkedService;

    /**
     * @return True if small business service is enabled
     */
    public static boolean isSmallBusiness() {
        synchronized (lock) {
            // Non-business customers are never small business.
            if (!isBusinessCustomer()) {
                return false;
            }

            // A logged-in user qualifies when the linked service's sub type is Small or Medium.
            // Otherwise a stored count above 5 decides: 6 gives true, 5 gives false.
            if (MyAccountAuth.isLoggedIn()) {
                LinkedService linkedService = getLinkedService();
                return linkedService != null
                        && isBusinessCustomer()
                        && (linkedService.getCustomerSubType().equals(CustomerSubType.Small.getSubType())
                        || linkedService.getCustomerSubType().equals(CustomerSubType.Medium.getSubType()));
            }

            return au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.SMB_TEMP_SERVICES_COUNT) > 5;
        }
    }

    public static boolean isBusinessSingleService() {
        return isBusinessCustomer() && !MyAccountAuth.isLoggedIn();
    }

    /**
     * Convenience method to identify a subscription or non subscription customer.
     *
     * @return True if customer is identified as a Subscription Customer,
     * false otherwise.
     */
    public static boolean isSubscriptionCustomer() {
        synchronized (lock) {
            // customer is non-null whenever either check is true, because both test it first.
            if (isMultiService() || isAutoAccount()) {
                return customer.isSubscriptionCustomer();
            }
            return CustomerCache.isSubscriptionCustomer();
        }
    }

    @Nullable
    public static String getAccountPid() {
        synchronized (lock) {
            if (isMultiService()) {
                // Only multi-service reads the selected customer here; an auto account falls
                // through to CustomerCache.
                return customer.getLinkedToAccountPid();
            }
            return CustomerCache.getLinkedAccountPid();
        }
    }

    @Nullable
    public static String getServicePlanName() {
        String serviceId = getServiceId();
        // A null or empty id returns null without asking MultiServiceUtil.
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        return MultiServiceUtil.getServiceLabel(serviceId);
    }

    @Nullable
    public static String getPlanName() {
        // With no linked service, the label MultiServiceUtil holds for the service id is used
        // instead.
        if (getLinkedService() == null) {
            return getServicePlanName();
        }
        return getLinkedService().getPlanName();
    }

    @Nullable
    public static String getPlanType() {
        if (getLinkedService() == null) {
            return null;
        }
        return getLinkedService().getPlanType();
    }

    @Nullable
    public static String getServiceLabel() {
        String serviceId = getServiceId();
        // Returns MultiServiceUtil's product id for the current service id, which itself may be
        // null.
        return MultiServiceUtil.getProductId(serviceId);
    }

    @Nullable
    public static ServiceCategory getServiceCategory() {
        synchronized (lock) {
            if (isMultiService() || isAutoAccount()) {
                return customer.getServiceCategory();
            }
            return CustomerCache.getServiceCategory();
        }
    }

    public static String getServiceId() {
        synchronized (lock) {
            String serviceId;
            if (isMultiService() || isAutoAccount()) {
                serviceId = customer.getServiceId();
            } else {
                serviceId = CustomerCache.getServiceId();
            }
            // A null id is still returned as is; it only triggers a diagnostic report with the
            // screen name, analytics id, both mode flags and which source was null.
            if (serviceId == null) {
                StringBuilder debugInfo = new StringBuilder()
                        .append("SN=")
                        .append(au.com.velnelor.express.general.util.Pref.getString(
                                au.com.velnelor.express.general.util.Pref.GeneralKey.SCREEN_NAME))
                        .append(" id=").append(TokenManager.getAnalyticsId())
                        .append(" isMS=").append(isMultiService())
                        .append(" isAAA=").append(isAutoAccount());
                String errorInfo;
                // For example, multi-service with a null id reports " CC SId is null", no cached
                // customer reports " SS is null", and a cached customer with no id reports " SSId
                // is null".
                if (isMultiService() || isAutoAccount()) {
                    errorInfo = " CC SId is null";
                } else if (CustomerCache.getCustomer() == null) {
                    errorInfo = " SS is null";
                } else {
                    errorInfo = " SSId is null";
                }
                debugInfo.append(errorInfo);
                BaseAnalytics.reportError(FAPAnalyticsParams.ErrorType.DIAGNOSTIC_INFO, null, "CRASH_DEBUG",
                        debugInfo.toString());
            }
            return serviceId;
        }
    }

    public static boolean isSameNumber(String number1, String number2) {
        number1 = TextFormatter.toCompactInternational(number1);
        number2 = TextFormatter.toCompactInternational(number2);
        // Both numbers are normalised first. Two null results count as equal and a single null as
        // unequal.
        return (number1 == null && number2 == null) || (number1 != null && number1.equals(number2));
    }

    @Nullable
    public static String getCustomerSubType() {
        String customerSubType = null;
        // Only MyAccount-logged-in users get a sub type; everyone else gets null.
        if (MyAccountAuth.isLoggedIn()) {
            LinkedService linkedService = getLinkedService();
            customerSubType = linkedService != null ? linkedService.getCustomerSubType() : null;
        }
        return customerSubType;
    }

    @Nullable
    public static String getCustomerType() {
        String customerType = null;
        // As with the sub type, a type is returned only for a logged-in user with a linked
        // service.
        if (MyAccountAuth.isLoggedIn()) {
            LinkedService linkedService = getLinkedService();
            customerType = linkedService != null ? linkedService.getCustomerType() : null;
        }
        return customerType;
    }

    @Nullable
    public static String getServiceType() {
        synchronized (lock) {
            if (isMultiService() || isAutoAccount()) {
                return customer.getServiceType();
            }
            return CustomerCache.getServiceType();
        }
    }

    /**
     * Sets the customer object which contains the data related to the customer, service and account.
     *
     * @param customer A {@link Customer} object
     */
    public static void setCustomer(Customer customer) {
        synchronized (lock) {
            Service.customer = customer;
            // Clearing with null leaves MultiServiceUtil's last selected customer untouched.
            if (customer != null) {
                MultiServiceUtil.setLastSelectedCustomer(customer);
            }
        }
    }

    /**
     * Sets the selected linked service.
     *
     * @param linkedService A {@link LinkedService} object
     */
    public static void setLinkedService(LinkedService linkedService) {
        synchronized (lock) {
            Service.linkedService = linkedService;
            // Unlike setCustomer, a null is passed on to MultiServiceUtil as well.
            MultiServiceUtil.setSelectedLinkedService(linkedService);
        }
    }

    @Nullable
    public static String getBillingAccountNumber() {
        synchronized (lock) {
            if (isMultiService() || isAutoAccount()) {
                return customer.getBillingAccountNumber();
            }
            return CustomerCache.getBillingAccountNumber();
        }
    }

    @Nullable
    public static String getProductId() {
        LinkedService linkedService = getLinkedService();
        return linkedService == null ? null : linkedService.getProductId();
    }

    @Nullable
    public static String getAccountLabel() {
        // Tests AutoAccountAuth directly, so an auto account with no selected customer still takes
        // this branch, and getBillingAccountNumber then reads CustomerCache.
        if (isMultiService() || AutoAccountAuth.isAutoAccount()) {
            return AppUtils.getStringRes(R.string.account_list_acc_format, getBillingAccountNumber());
        }
        return CustomerCache.getFormattedBillingAccount();
    }

    /**
     * Returns the selected customer, or the cached customer when none is selected.
     *
     * @return A {@link Customer} object.
     */
    public static Customer getCustomer() {
        synchronized (lock) {
            // The cached customer is only returned, never stored, so the field stays null.
            Customer selectedCustomer = customer;
            if (selectedCustomer == null) {
                selectedCustomer = CustomerCache.getCustomer();
            }
            return selectedCustomer;
        }
    }

    @NonNull
    public static String getServiceDescription() {
        String type = getServiceType();
        // A null type becomes empty, leaving a leading space in the result.
        if (type == null) {
            type = "";
        }
        ServiceCategory serviceCategory = ServiceCategory.MOBILE_SERVICE;
        // Single services always report MOBILE_SERVICE; multi-services use the linked service's
        // category, or UNKNOWN when none is selected.
        if (isMultiService()) {
            serviceCategory = getLinkedService() == null ? ServiceCategory.UNKNOWN : getLinkedService().getServiceCategory();
        }

        return String.format("%s %s", type, serviceCategory);
    }

    public enum ServiceProductType {
        HYPERION
    }


    @Nullable
    public static LinkedService getLinkedService() {
        synchronized (lock) {
            // A stored selection is restored only when its service id equals the current
            // customer's; otherwise null is returned. Once the field is set, it is not checked
            // again.
            if (linkedService == null) {
                LinkedService linkedService = MultiServiceUtil.getSelectedLinkedService();
                if (linkedService != null
                        && (getCustomer() != null && linkedService.getServiceId().equals(getCustomer().getServiceId()))) {
                    Service.linkedService = linkedService;
                }
            }
            return linkedService;
        }
    }

    public static boolean isNineDollarPlan() {
        String servicePlanName = getServicePlanName();
        return servicePlanName != null && servicePlanName.contains("$9 Acme Plan");
    }

    private static boolean isAutoAccount() {
        // Reads customer without locking; every call in this class comes from inside a
        // synchronized (lock) block.
        return customer != null && AutoAccountAuth.isAutoAccount();
    }

    public static boolean isBroadbandCategory() {
        ServiceCategory serviceCategory = getServiceCategory();
        // Covers three broadband categories, whereas isBroadband checks only plain BROADBAND.
        return serviceCategory == ServiceCategory.FIVE_G_WIRELESS_BROADBAND
                || serviceCategory == ServiceCategory.HOME_WIRELESS_BROADBAND
                || serviceCategory == ServiceCategory.BROADBAND;
    }

    public static boolean isFamilyPlanVariant() {
        // Looks up the current service in MultiServiceUtil; a PARENT, CHILD or COMPANION variant
        // counts as family, and an unknown service as not.
        LinkedService linkedService = MultiServiceUtil.findServiceById(getServiceId());
        if (linkedService != null) {
            String id = linkedService.getPlanVariant();
            return PlanVariant.PARENT.name().equals(id) || PlanVariant.CHILD.name().equals(id)
                    || PlanVariant.COMPANION.name().equals(id);
        }
        return false;
    }

    public static boolean isFetchTv() {
        ServiceCategory serviceCategory = getServiceCategory();
        return serviceCategory == ServiceCategory.FETCH_TV;
    }

    public static boolean isFiveG() {
        ServiceCategory serviceCategory = getServiceCategory();
        return serviceCategory == ServiceCategory.FIVE_G_WIRELESS_BROADBAND;
    }

    // -----------------------------
    // Service type checks
    // -----------------------------

    public static boolean isBroadbandOrFixedLine() {
        return isBroadbandCategory() || isFixedLine();
    }

    public static boolean isBroadband() {
        ServiceCategory serviceCategory = getServiceCategory();
        return serviceCategory == ServiceCategory.BROADBAND;
    }

    public static boolean isFixedLine() {
        ServiceCategory serviceCategory = getServiceCategory();
        return serviceCategory == ServiceCategory.FIXED_LINE;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isMobileBroadband() {
        ServiceCategory serviceCategory;

        // Logged-in users are judged by the linked service's category, which is null when none is
        // selected; others by getServiceCategory.
        if (MyAccountAuth.isLoggedIn()) {
            LinkedService linkedService = Service.getLinkedService();
            serviceCategory = linkedService != null ? linkedService.getServiceCategory() : null;
        } else {
            serviceCategory = Service.getServiceCategory();
        }

        return ServiceCategory.MOBILE_BROADBAND == serviceCategory;
    }

    /**
     * Checks is current selected service is a multi-service.
     *
     * @return true if current service is a Multi-service, otherwise false.
     */
    public static boolean isMultiService() {
        synchronized (lock) {
            // True only when a selected customer's service id differs from the cached one, so
            // selecting the cached service itself keeps this false. The selected customer's id
            // must be non-null.
            return customer != null && !customer.getServiceId().equals(CustomerCache.getServiceId());
        }
    }

    public static boolean isNonMobile() {
        // The service type string must equal the constant's name exactly, e.g. "NON_MOBILE".
        return ServiceType.NON_MOBILE.name().equals(getServiceType());
    }

    /**
     * Convenience method to identify a postpaid or non postpaid service.
     *
     * @return True if the service type is {@link ServiceType#POSTPAID},
     * false otherwise.
     */
    public static boolean isPostpaid() {
        return ServiceType.POSTPAID.name()
                .equals(getServiceType());
    }

    public static boolean isPrepaid() {
        return ServiceType.PREPAID.name().equals(getServiceType());
    }

    /**
     * A prepaid mobile phone service (not a prepaid mobile broadband one).
     */
    public static boolean isPrepaidMobile() {
        return isPrepaid() && !isMobileBroadband();
    }

    /**
     * Whether the selected service is restricted: its status is other than active (suspended or
     * cancelled), so its plan and management actions are not offered.
     */
    public static boolean isRestricted() {
        LinkedService linkedService = getLinkedService();
        return linkedService != null && linkedService.getServiceStatus() != null
                && linkedService.getServiceStatus() != au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus.ACTIVE;
    }

    /**
     * Whether the support menu offers the cyber-education content: consumer (non-business)
     * customers.
     */
    public static boolean isCyberEducationEligible() {
        return !isBusinessCustomer();
    }

    /**
     * Whether the service settings leave out the data breakdown entry: broadband and fixed-line
     * services, which have a fixed data breakdown of their own.
     */
    public static boolean isDataBreakdownExcluded() {
        return isBroadbandOrFixedLine();
    }

    /**
     * A data-only service: mobile broadband.
     */
    public static boolean isDataOnly() {
        return isMobileBroadband();
    }

    public static boolean hasProductEligibility(ServiceProductType productType) {
        // No customer, no eligibility map, or no entry for the product's name each give false.
        return getCustomer() != null
                && getCustomer().getProductEligibilityMap() != null
                && getCustomer().getProductEligibilityMap().get(productType.name()) != null
                && getCustomer().getProductEligibilityMap().get(productType.name()).isEligible();
    }


    public static boolean isBusinessCustomer() {
        synchronized (lock) {
            // Without a MyAccount login, the cached SMB flag decides.
            if (!MyAccountAuth.isLoggedIn()) {
                return CustomerCache.isSmbCustomer();
            }

            if (customer == null) {
                // Logged in with no selected customer, the first service of the first wrapper
                // decides; when either list is empty, the cached SMB flag is used.
                List<MultiServiceWrapper> wrappers = MultiServiceUtil.buildServiceWrappers();
                if (!wrappers.isEmpty()
                        && !wrappers.get(0).getServices().isEmpty()) {
                    return CustomerType.Business.getType().equals(wrappers.get(0).getServices().get(0).getCustomerType());
                }
                return CustomerCache.isSmbCustomer();
            }

            // With a selected customer, only the linked service's customer type counts, and a
            // missing linked service gives false.
            LinkedService linkedService = getLinkedService();
            return linkedService != null && CustomerType.Business.getType().equals(linkedService.getCustomerType());
        }
    }

    public static boolean isBusinessMultiService() {
        return isBusinessCustomer() && MyAccountAuth.isLoggedIn();
    }

    public enum ServiceType {
        NON_MOBILE,
        POSTPAID,
        PREPAID
    }

}
