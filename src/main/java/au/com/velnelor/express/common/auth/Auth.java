/*
 * Keeps the app's signed-in users as Android AccountManager accounts of the configured account
 * type and stores per-account key/value data on them. It tracks the selected account's name in
 * AuthPref. Most reads and writes go through the selected account from AppSession and do nothing,
 * or return null, when that account is no longer registered. getSelectedAccountName repairs the
 * stored selection: it drops a stale name and falls back to the first registered account that
 * passes isAuthorizedAccount. Keys from the Key enum are stored under their bare names, while
 * other NamedKey keys get the package name as a prefix.
 */
package au.com.velnelor.express.common.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.text.TextUtils;

import app.logging.CollectionUtils;
import app.logging.DeviceUtils;
import app.session.AppSession;
import app.session2.ProfileCache;

import au.com.velnelor.express.common.retrofit.StatusCode;

import java.util.Arrays;

public abstract class Auth
{
	/**
	 * Registers the account with no password or extras and then makes it the selection; the
	 * selection is saved whatever addAccountExplicitly returns.
	 */
	public static void addAccount(final Account account)
	{
		getAccountManager().addAccountExplicitly(account, null, null);

		AuthPref.getInstance().putString(AuthPref.Key.SELECTED_ACCOUNT_NAME, account.name);
	}

	/**
	 * Writes go to the selected account, so this must run after that account is selected, or
	 * setCurrentUserData drops both values. If reading the subscriber id throws SecurityException,
	 * only the method is stored and any earlier IMSI value is left as it was.
	 */
	protected static void setAuthMethod(final AuthType authType)
	{
		setCurrentUserData(Key.AUTH_METHOD, authType.name());

		try
		{
			setCurrentUserData(Key.IMSI, DeviceUtils.getSubscriberId());
		}
		catch (SecurityException e)
		{
			//do not set IMSI
		}
	}

	public static String getSelectedAccountName()
	{
		String selectedAccountName = AuthPref.getInstance().getString(AuthPref.Key.SELECTED_ACCOUNT_NAME);
		if (!TextUtils.isEmpty(selectedAccountName))
		{
			boolean hasAnyToken = TokenManager.hasAnyToken();
			final boolean isValidAccount = isValidAccount(AppSession.getAccountFor(selectedAccountName));
			// A stored name is cleared when its account is gone or when neither a SERVICE nor an
			// ACCOUNT token exists. In the no-token case the account is also removed, which clears
			// its cached customer and the profile cache.
			if (!isValidAccount || !hasAnyToken)
			{
				AuthPref.getInstance().putString(AuthPref.Key.SELECTED_ACCOUNT_NAME, null);

				if (!hasAnyToken)
				{
					removeAccount(AppSession.getAccountFor(selectedAccountName));
				}
				selectedAccountName = null;
			}
		}
		// hasAccount with a null name is true when any account of the configured type exists. The
		// first one passing isAuthorizedAccount becomes the persisted selection; if none passes,
		// null is returned and nothing is saved.
		if (hasAccount(null, AppSession.getConfigProvider().getAccountType()) && TextUtils.isEmpty(selectedAccountName))
		{
			final Account[] accountsByType = getAccountManager().getAccountsByType(AppSession.getConfigProvider().getAccountType());
			final Account first = CollectionUtils.findFirst(Arrays.asList(accountsByType), account -> isAuthorizedAccount(account));

			if (first != null)
			{
				selectedAccountName = first.name;

				AuthPref.getInstance().putString(AuthPref.Key.SELECTED_ACCOUNT_NAME, selectedAccountName);
			}
		}

		return selectedAccountName;
	}

	/**
	 * Example: Key.CUSTOMER is stored as "CUSTOMER", while another NamedKey named "X" in package
	 * "p.q" is stored as "p.q.X", which keeps it apart from Key names.
	 */
	private static String getKeyName(final NamedKey key)
	{
		return key instanceof Key
		       ? key.name()
		       : String.format("%s.%s", AppSession.getContext().getPackageName(), key.name());
	}

	public static AccountManager getAccountManager()
	{
		return AccountManager.get(AppSession.getContext());
	}

	public static String getUserData(
			final Account account, final NamedKey key)
	{
		return getUserDataByName(account, getKeyName(key));
	}

	public static String getUserDataByName(
			final Account account, final String key)
	{
		return getAccountManager().getUserData(account, key);
	}

	/**
	 * Returns null both when no valid account is selected and when the key has no value, so
	 * callers cannot tell these cases apart.
	 */
	public static String getCurrentUserData(final NamedKey key)
	{
		String userData = null;
		final Account selectedAccount = AppSession.getSelectedAccount();
		if (isValidAccount(selectedAccount))
		{
			userData = getUserData(selectedAccount, key);
		}

		return userData;
	}

	public static boolean hasSelectedAccount()
	{
		return isValidAccount(AppSession.getSelectedAccount());
	}

	public static boolean isValidAccount(final Account account)
	{
		return account != null && hasAccount(account.name, account.type);
	}

	/**
	 * A null or empty name means any account of the type counts; otherwise names are compared
	 * exactly and case-sensitively.
	 */
	public static boolean hasAccount(final String accountName, final String accountType)
	{
		final Account[] accountsArray = getAccountManager().getAccountsByType(accountType);

		return TextUtils.isEmpty(accountName)
		       ? accountsArray.length > 0
		       : CollectionUtils.anyMatch(
				       Arrays.asList(accountsArray), account -> isSameAccountName(accountName, account)
		                                                                 );
	}

	/**
	 * A SecurityException counts for this check and for isNotAuthorized alike, besides an error
	 * carrying the matching status code.
	 */
	public static boolean isInvalidCustomerStatus(final Throwable t)
	{
		return t instanceof SecurityException || StatusCode.INVALID_CUSTOMER_STATUS.matchesError(t);
	}

	public static boolean isNotAuthorized(final Throwable t)
	{
		return t instanceof SecurityException || StatusCode.NOT_AUTHORIZED.matchesError(t);
	}

	/**
	 * An all-digit account name passes whatever auth method is stored; accounts whose method is
	 * MSISDN or IMSI pass only through that digit rule.
	 */
	private static boolean isAuthorizedAccount(final Account account)
	{
		final String authMethod = getUserData(account, Key.AUTH_METHOD);

		return TextUtils.isDigitsOnly(account.name)
		       || AuthType.MY_ACCOUNT.name().equals(authMethod)
		       || AuthType.IMPERSONATED.name().equals(authMethod)
		       || AuthType.IMPERSONATED_PIN.name().equals(authMethod);
	}

	private static boolean isSameAccountName(final String accountName, final Account account)
	{
		return account.name.equals(accountName);
	}

	public static void removeCurrentAccount()
	{
		removeAccount(AppSession.getSelectedAccount());
	}

	/**
	 * Customer data is cleared first because it is written to the account, which must still exist.
	 * Then the profile cache, the account and the stored selection go. A null or unregistered
	 * account is left untouched.
	 */
	public static void removeAccount(final Account account)
	{
		if (isValidAccount(account))
		{
			CustomerCache.clearCustomerForAccount(account);

			ProfileCache.clearProfileCache();

			getAccountManager().removeAccount(account, null, null);

			AuthPref.getInstance().putString(AuthPref.Key.SELECTED_ACCOUNT_NAME, null);
		}
		else
		{
			String.format("Tried to remove account: %s - but account did not exist", account);
		}
	}

	public static void setUserData(
			final Account account, final NamedKey key, final String value)
	{
		setUserDataByName(account, getKeyName(key), value);
	}

	public static void setUserDataByName(
			final Account account, final String key, final String value)
	{
		getAccountManager().setUserData(account, key, value);
	}

	/**
	 * Does nothing when no valid account is selected.
	 */
	public static void setCurrentUserData(final NamedKey key, final String value)
	{
		final Account selectedAccount = AppSession.getSelectedAccount();
		if (isValidAccount(selectedAccount))
		{
			setUserData(selectedAccount, key, value);
		}
		else
		{
			String.format("Tried to set user data for account: %s - but account did not exist", selectedAccount);
		}
	}

	public static void setCurrentUserDataByName(final String key, final String value)
	{
		final Account selectedAccount = AppSession.getSelectedAccount();
		if (isValidAccount(selectedAccount))
		{
			setUserDataByName(selectedAccount, key, value);
		}
		else
		{
			String.format("Tried to set user data for account: %s - but account did not exist", selectedAccount);
		}
	}

	/**
	 * Lets other enums supply storage keys, since every enum already has name().
	 */
	public interface NamedKey
	{
		String name();
	}

	public enum AuthType
	{
		MSISDN, IMPERSONATED, IMPERSONATED_PIN, IMSI, MY_ACCOUNT
	}

	/**
	 * Each value is the wire string of the matching OAuth 2 grant type.
	 */
	public enum GrantType
	{
		CLIENT_CREDENTIAL("client_credentials"),

		PASSWORD("password"),

		REFRESH_TOKEN("refresh_token");

		private final String value;

		GrantType(final String value)
		{
			this.value = value;
		}

		public String getValue()
		{
			return this.value;
		}
	}

	/**
	 * The constant names are the keys in account user data, so renaming one loses access to values
	 * already stored under it.
	 */
	public enum Key implements NamedKey
	{
		ANALYTICS_ID,
		APIGEE_WEB_TOKEN,
		AUTH_METHOD,
		AUTO_ACCOUNT_SERVICE_ID,
		CUSTOMER,
		CUSTOMER_PROFILE_DETAILS,
		GATEWAY_API_ACCESS_TOKEN,
		HAS_AUTO_ACCOUNT_SERVICE_TOKEN,
		IMSI,
		IS_AUTO_ACCOUNT,
		IS_SECONDARY_ACCOUNT,
		MODEM_PASSWORD,
		MODEM_USERNAME,
		MSISDN,
		MULTI_SERVICE_ANALYTIC_TOKENS,
		MULTI_SERVICE_PROFILE,
		MULTI_SERVICE_PROFILE_SAVED_TIME,
		MY_ACCOUNT_USERNAME,
		TOKEN_ID,
		TOKEN_EXPIRY,
		TOKEN_VARIANT_ACCOUNT,
		TOKEN_VARIANT_SERVICE,
		SUBSCRIBER_ID,
		IS_ACCOUNT_LOGIN

	}

	/**
	 * TokenManager parses stored text back with valueOf, so the names must match what was saved.
	 */
	public enum Variant
	{
		LEGACY, CHALLENGE
	}
}
