/*
 * Keeps the selected account's Customer in one static field, loaded lazily from the JSON stored
 * under Auth.Key.CUSTOMER, and answers questions about it with null, false or UNKNOWN when there
 * is none. setCustomer updates the field and the account data together. The field is shared across
 * accounts and only reloads when null, so after switching accounts clearCachedCustomer must run
 * first, or the previous customer keeps being returned.
 */
package au.com.velnelor.express.common.auth;

import android.accounts.Account;
import android.text.TextUtils;

import app.logging.JsonUtils;
import app.session.StringIds;
import app.session2.AnalyticsTokenManager;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;
import au.com.velnelor.portal.express.mobileapi.model.common.MarketSegment;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;

import com.google.gson.GsonBuilder;

public final class CustomerCache
{
    private static Customer cachedCustomer;

    public static void clearCachedCustomer()
    {
        cachedCustomer = null;
    }

    public static String getBillingAccountNumber()
    {
        final Customer customer = getCustomer();
        return customer != null ? customer.getBillingAccountNumber() : null;
    }

    public static Customer getCustomer()
    {
        // Loads only while nothing is cached and a valid account is selected. If parsing yields
        // null, the cache stays null and the load is tried again on the next call.
        if (cachedCustomer == null && Auth.hasSelectedAccount())
        {
            cachedCustomer = JsonUtils.fromJsonOrNull(Auth.getCurrentUserData(Auth.Key.CUSTOMER), Customer.class);
        }

        return cachedCustomer;
    }

    public static String getFormattedBillingAccount()
    {
        final String accountNumber = getBillingAccountNumber();
        // A null or empty number is returned unchanged; otherwise it is placed into the
        // billingAccountFormat string resource.
        return !TextUtils.isEmpty(accountNumber)
            ? AppUtils.getStringRes(StringIds.billingAccountFormat, accountNumber)
            : accountNumber;
    }

    public static ServiceCategory getServiceCategory()
    {
        final Customer customer = getCustomer();

        return customer != null ? customer.getServiceCategory() : ServiceCategory.UNKNOWN;
    }

    public static String getServiceId()
    {
        final Customer customer = getCustomer();
        return customer != null ? customer.getServiceId() : null;
    }

    public static String getServiceType()
    {
        final Customer customer = getCustomer();
        return customer != null ? customer.getServiceType() : null;
    }

    public static boolean hasCustomer()
    {
        // A customer stored without any SERVICE or ACCOUNT token counts as absent.
        return TokenManager.hasAnyToken() && getCustomer() != null;
    }

    public static boolean isSmbCustomer()
    {
        final Customer customer = getCustomer();

        return customer != null && customer.getSegment() == MarketSegment.SMB;
    }

    public static boolean isSubscriptionCustomer()
    {
        final Customer customer = getCustomer();

        return customer != null && customer.isSubscriptionCustomer();
    }

    public static String getLinkedAccountPid()
    {
        final Customer customer = getCustomer();

        return customer != null ? customer.getLinkedToAccountPid() : null;
    }

    /**
     * Writes null to the given account rather than the selected one, and is called by
     * Auth.removeAccount while that account still exists.
     */
    static void clearCustomerForAccount(final Account account)
    {
        cachedCustomer = null;
        Auth.setUserData(account, Auth.Key.CUSTOMER, null);
    }

    /**
     * Needs a non-null customer because its service id is read. The memory copy is set even when
     * no valid account is selected, although then nothing is stored. The service id is also saved
     * as MSISDN.
     */
    public static void setCustomer(final Customer aCustomer)
    {
        cachedCustomer = aCustomer;

        Auth.setCurrentUserData(Auth.Key.CUSTOMER, (new GsonBuilder()).create().toJson(cachedCustomer));
        Auth.setCurrentUserData(Auth.Key.MSISDN, cachedCustomer.getServiceId());

        TokenManager.setAnalyticsId(AnalyticsTokenManager.getAnalyticsToken());
    }
}
