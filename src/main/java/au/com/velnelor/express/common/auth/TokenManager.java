/*
 * Stores access and refresh tokens as AccountManager auth tokens on the selected account, keyed by
 * Type name with an optional suffix. It also keeps related per-account data such as the token id,
 * token variants, analytics id and modem credentials. refreshTokenWithError runs one refresh
 * request at a time, queues callers who arrive meanwhile and hands the outcome to each queued
 * pair. Saving a token whose lifetime exceeds a configured offset schedules a TokenExpiry worker.
 * Static fields hold an analytics id and a gateway client-credential token in memory; the gateway
 * token is mirrored to account data as JSON.
 */
package au.com.velnelor.express.common.auth;

import android.accounts.Account;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.logging.DeviceUtils;
import app.logging.Logger;
import app.request.ModelHolder;
import app.request.ResultCallback;
import app.session.AppSession;
import app.session.AuthRefresher;
import app.session.StringIds;
import app.session.Timings;
import app.session2.ProfileCache;

import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.auth.worker.TokenExpiry;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.common.service.model.ClientCredential;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.TextFormatter;

import com.google.gson.Gson;

import reflect.GsonTypeToken;

import java.net.HttpURLConnection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TokenManager extends Auth
{
	/**
	 * In-memory fallback for getAnalyticsId when the account has no ANALYTICS_ID stored, for
	 * example when setAnalyticsId ran with no valid account selected.
	 */
	private static String analyticsId;

	/**
	 * Holds the access token and its absolute expiry in epoch milliseconds.
	 */
	private static Pair<String, Long> gatewayToken;

	/**
	 * Holds the (success, error) callback pairs waiting on the refresh in flight; while it is
	 * non-empty a request is running, and it is drained when that request finishes.
	 */
	private static BlockingQueue<Pair<ResultCallback, ResultCallback>> pendingCallbacks = new LinkedBlockingQueue<>();

    public static String getServiceToken()
    {
        return getToken(Type.SERVICE);
    }

	public static String getToken(final Type type)
	{
		return getTokenWithSuffix(type, null);
	}

	/**
	 * peekAuthToken reads only the token already held by AccountManager and does not ask an
	 * authenticator for a new one. The result is null with no valid selected account or no token
	 * under the key.
	 */
	public static String getTokenWithSuffix(
			final Type type, final String suffix)
	{
		String token = null;
		if (hasSelectedAccount())
		{
			token = getAccountManager().peekAuthToken(AppSession.getSelectedAccount(), tokenKey(type, suffix));
		}

		return token;
	}

	/**
	 * Sources are tried in order until one is non-empty: stored ANALYTICS_ID, the in-memory id,
	 * TOKEN_ID, and finally the analyticsIdFormat resource applied to the IMEI, or to a UUID when
	 * the IMEI is empty.
	 */
	public static String getAnalyticsId()
	{
		String id = getCurrentUserData(Key.ANALYTICS_ID);

		if (TextUtils.isEmpty(id))
		{
			id = analyticsId;
		}

		if (TextUtils.isEmpty(id))
		{
			id = getTokenId();
		}

		if (TextUtils.isEmpty(id))
		{
			final String imei = DeviceUtils.getImei();
			id = AppUtils.getStringRes(StringIds.analyticsIdFormat, TextUtils.isEmpty(imei) ? DeviceUtils.getUuid() : imei);
		}

		return id;
	}

	public static void refreshToken(final ResultCallback resultCallback)
	{
		refreshTokenWithError(resultCallback, null);
	}

	/**
	 * The account refresh token is preferred over the service one, and actualType follows
	 * whichever was found. Example: REFRESH_ACCOUNT empty and REFRESH_SERVICE "r" gives a SERVICE
	 * refresh with "r", and the new tokens go to SERVICE and REFRESH_SERVICE.
	 */
	public static synchronized void refreshTokenWithError(final ResultCallback resultCallback, final ResultCallback<Throwable> errorCallback)
	{
		final String accountRefreshToken = getToken(Type.REFRESH_ACCOUNT);
		String refreshToken = accountRefreshToken;
		final Type actualType;

		if (TextUtils.isEmpty(refreshToken))
		{
			refreshToken = getToken(Type.REFRESH_SERVICE);
		}

		if (TextUtils.isEmpty(accountRefreshToken))
		{
			actualType = Type.SERVICE;
		}
		else
		{
			actualType = Type.ACCOUNT;
		}

		if (!TextUtils.isEmpty(refreshToken))
		{
			// Only a caller that finds the queue empty starts a request; later callers just join
			// the queue and receive the same outcome. The method is synchronized, so two callers
			// cannot both see an empty queue here.
			if (pendingCallbacks.isEmpty())
			{
				pendingCallbacks.add(new Pair<>(resultCallback, errorCallback));

				Factory.execute(AuthRefresher.refreshAccessToken(refreshToken, actualType), new ModelHolder<AuthToken>()
				{
					@Override
					public void onError(final Throwable throwable)
					{
						if (throwable instanceof RestException)
						{
							final RestException restException = (RestException) throwable;

							final int statusCode;
							final String errorCode = restException.getErrorCode();
							// A non-empty error code takes precedence over the HTTP status;
							// parsing it as an integer fails on non-numeric text.
							if (!TextUtils.isEmpty(errorCode))
							{
								statusCode = Integer.parseInt(errorCode);
							}
							else
							{
								statusCode = restException.getStatusCode();
							}

							// A 401 or 400 whose message contains an expired or invalid token
							// text, compared case-insensitively, logs the failure and signs the
							// user out with revoke. Every other error is only passed on to the
							// queued callers.
							if (HttpURLConnection.HTTP_UNAUTHORIZED == statusCode || HttpURLConnection.HTTP_BAD_REQUEST == statusCode)
							{
								final String message = restException.getErrorMessage();

								if (message != null &&
								    (message.toLowerCase()
								            .contains(
										            Factory.Error.EXPIRED_REFRESH_TOKEN.getValue()
								                         .toLowerCase()
										             ) ||
								     message.toLowerCase()
								            .contains(Factory.Error.EXPIRED_TOKEN.getValue().toLowerCase()) ||
								     message.toLowerCase()
								            .contains(
										            Factory.Error.INVALID_REFRESH_TOKEN.getValue()
								                         .toLowerCase()
										             ) ||
								     message.toLowerCase()
								            .contains(Factory.Error.INVALID_TOKEN.getValue().toLowerCase())))
								{
									BaseAnalytics.logEventWithLabel(
											StringIds.analyticsCategoryToken, StringIds.analyticsActionRefreshFailed,
											AppUtils.getStringRes(
													StringIds.analyticsLabelRefreshError, statusCode,
													TextFormatter.stripMobileNumber(message)
											                     )
									                               );
									MyAccountAuth.logoutWithRevoke(null, true);
								}
							}
						}

						// Each waiting caller is taken from the queue and notified until the queue
						// is empty.
						Pair<ResultCallback, ResultCallback> pair;
						while ((pair = pendingCallbacks.poll()) != null)
						{
							notifyError(throwable, pair);
						}
					}

					@Override
					public void onSuccess(
							final AuthToken authToken)
					{
						// Tokens are stored before callbacks run, so callers can read the new
						// access token through getToken.
						storeTokens(actualType, authToken);

						BaseAnalytics.logEventWithValues(
								StringIds.analyticsCategoryToken, StringIds.analyticsActionRefreshSuccess,
								actualType == Type.ACCOUNT ? StringIds.analyticsLabelAccount : StringIds.analyticsLabelService
						                               );

						Pair<ResultCallback, ResultCallback> pair;
						while ((pair = pendingCallbacks.poll()) != null)
						{
							notifySuccess(authToken, pair);
						}
					}

					private boolean notifySuccess(
							final AuthToken authToken,
							final Pair<ResultCallback, ResultCallback> pair)
					{
						// A null success callback is skipped; that pair may still have been queued
						// only for its error callback.
						if (pair.first != null)
						{
							pair.first.onResult(authToken);
						}

						return true;
					}

					private boolean notifyError(
							final Throwable throwable,
							final Pair<ResultCallback, ResultCallback> pair)
					{
						if (pair.second != null)
						{
							pair.second.onResult(throwable);
						}
						return true;
					}
				});
			}
			else
			{
				pendingCallbacks.add(new Pair<>(resultCallback, errorCallback));
			}
		}
		else if (errorCallback != null)
		{
			// With no refresh token nothing is queued or requested, and only an error callback, if
			// given, receives a plain Exception.
			errorCallback.onResult(new Exception());
		}
	}

	public static String getSubscriberId()
	{
		return getCurrentUserData(Key.SUBSCRIBER_ID);
	}

	public static String getTokenId()
	{
		return getCurrentUserData(Key.TOKEN_ID);
	}

	/**
	 * Example: SERVICE with suffix "x" gives "SERVICE.x"; a null suffix gives "SERVICE".
	 */
	private static String tokenKey(final Type type, final String suffix)
	{
		return suffix == null
		       ? type.name()
		       : String.format("%s.%s", type.name(), suffix);
	}

	/**
	 * Only ACCOUNT and SERVICE have stored variants. Refresh types and missing values give the
	 * configured default. Stored text that is no Variant name makes valueOf throw
	 * IllegalArgumentException.
	 */
	public static Variant getTokenVariant(final Type type)
	{
		final Variant defaultVariant = AppSession.getConfigProvider().getDefaultVariant();

		final String variant;

		final Key myAccountKey;
		if (type == Type.ACCOUNT)
		{
			myAccountKey = Key.TOKEN_VARIANT_ACCOUNT;
			variant = getCurrentUserData(myAccountKey);
		}
		else if (type == Type.SERVICE)
		{
			final Key serviceKey = Key.TOKEN_VARIANT_SERVICE;
			variant = getCurrentUserData(serviceKey);
		}
		else
		{
			variant = null;
		}

		return variant != null ? Variant.valueOf(variant) : defaultVariant;
	}

	public static boolean hasAnyToken()
	{
		// Refresh tokens alone do not count.
		return hasToken(Type.SERVICE) || hasToken(Type.ACCOUNT);
	}

	public static boolean hasToken(final Type type)
	{
		return !TextUtils.isEmpty(getToken(type));
	}

	/**
	 * With an ACCOUNT token and the HAS_AUTO_ACCOUNT_SERVICE_TOKEN flag set, the service pair
	 * moves into the account slots, the service slots are emptied and the account is marked auto.
	 * With an ACCOUNT token but no flag, the config's auto account is reset. Without an ACCOUNT
	 * token, the service tokens are invalidated and the app restarts.
	 */
	public static void clearAutoAccountTokens(final boolean resetDataModules)
	{
		if (hasToken(Type.ACCOUNT))
		{
			if (Boolean.parseBoolean(getCurrentUserData(Key.HAS_AUTO_ACCOUNT_SERVICE_TOKEN)))
			{
				// The service values must be read before the service slots are set to null.
				setToken(getToken(Type.SERVICE), Type.ACCOUNT);
				setToken(getToken(Type.REFRESH_SERVICE), Type.REFRESH_ACCOUNT);

				setToken(null, Type.SERVICE);
				setToken(null, Type.REFRESH_SERVICE);
				setCurrentUserData(Key.HAS_AUTO_ACCOUNT_SERVICE_TOKEN, Boolean.toString(false));

				setAutoAccount(true);
			}
			else
			{
				AppSession.getConfigProvider().resetAutoAccount();
			}

			if (resetDataModules)
			{
				AppUtils.restartAppWith(true, true);
			}
		}
		else
		{
			invalidateToken(Type.SERVICE);
			invalidateToken(Type.REFRESH_SERVICE);
			AppUtils.restartApp();
		}
	}

	public static void invalidateToken(final Type type)
	{
		if (hasSelectedAccount())
		{
			// Removes this token value from AccountManager's cache for the configured account
			// type.
			getAccountManager().invalidateAuthToken(AppSession.getConfigProvider().getAccountType(), getToken(type));
		}
	}

	public static void clearModemCredentials()
	{
		final Account account = AppSession.getSelectedAccount();

		if (isValidAccount(account))
		{
			// Stores under the bare Key names, the same keys setUserData would use for a Key.
			getAccountManager().setUserData(account, Key.MODEM_USERNAME.name(), null);
			getAccountManager().setUserData(account, Key.MODEM_PASSWORD.name(), null);
		}
	}

	public static void clearMultiServiceProfile()
	{
		final Account account = AppSession.getSelectedAccount();

		if (isValidAccount(account))
		{
			setUserData(account, Key.MULTI_SERVICE_PROFILE, null);

			ProfileCache.clearProfileCache();
		}
	}

	private static void scheduleTokenExpiry(final long expireInSeconds)
	{
		final Context context = AppSession.getContext();
		if (context != null)
		{
			AppSession.getConfigProvider().setTokenExpired(false);
			try
			{
				// Get the WorkManager reference
				final WorkManager workManager = WorkManager.getInstance(context);

				// The shared tag means at most one pending expiry job from here: earlier ones are
				// cancelled before the new one is enqueued.
				workManager.cancelAllWorkByTag("EXPIRY_TOKEN");

				workManager.enqueue(
						new OneTimeWorkRequest.Builder(TokenExpiry.class).setInitialDelay(
								expireInSeconds, TimeUnit.SECONDS)
						                                                 .addTag(
								                                                 "EXPIRY_TOKEN")
						                                                 .build()
				               );
			}
			catch (IllegalStateException e)
			{
				// WorkManager may fail while the app runs in the background; the job is then skipped
				Logger.logVerbose("Worker causing crash, possibly in background: " + e);
			}
		}
		else
		{
			AppSession.getConfigProvider().setTokenExpired(false);
		}
	}

	public static void setAnalyticsId(final String analyticsId)
	{
		TokenManager.analyticsId = analyticsId;
		setCurrentUserData(Key.ANALYTICS_ID, analyticsId);
	}

	public static void setAutoAccount(final boolean isAutoAccount)
	{
		final Account account = AppSession.getSelectedAccount();

		if (isValidAccount(account))
		{
			getAccountManager().setUserData(account, Key.IS_AUTO_ACCOUNT.name(), Boolean.toString(isAutoAccount));
		}
	}

	public static void setClientCredential(final ClientCredential clientCredential)
	{
		long expiresIn;

		try
		{
			expiresIn = Long.parseLong(clientCredential.getExpiresIn());
		}
		catch(NumberFormatException e)
		{
			Logger.logWarning("clientCredential.getExpiresIn returns empty string: " + e);
			expiresIn = 0 ;
		}

		// Example: expiresIn "3600" at time T gives expiry T + 3,600,000 ms. The 0 fallback
		// makes the token count as expired at once.
		gatewayToken = new Pair<>(
				clientCredential.getAccessToken(), System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresIn)
				);

		// The memory copy is always replaced, but it is persisted only when a valid account is
		// selected.
		if(Auth.isValidAccount(AppSession.getSelectedAccount()))
		{
			setCurrentUserData(Key.GATEWAY_API_ACCESS_TOKEN,
				new Gson().toJson(gatewayToken));
		}
	}

	public static void setModemCredentials(final String username, final String password)
	{
		final Account account = AppSession.getSelectedAccount();

		if (isValidAccount(account))
		{
			getAccountManager().setUserData(account, Key.MODEM_USERNAME.name(), username);
			getAccountManager().setUserData(account, Key.MODEM_PASSWORD.name(), password);
		}
	}

	public static void setServiceToken(final String value)
	{
		setToken(value, Type.SERVICE);
	}

	public static void setSubscriberId(final String value)
	{
		setCurrentUserData(Key.SUBSCRIBER_ID, value);
	}

    public static void setToken(final String value, final Type type)
    {
        setTokenWithExpiry(value, type, 0);
    }

	public static void setTokenWithExpiry(final String value, final Type type, final int expiryInSecond)
	{
		storeToken(value, type, expiryInSecond, null);
	}

	/**
	 * Example: with expiryInSecond 3600 and an offset of 5 minutes the worker is due in 3300 s,
	 * 300 s before the reported lifetime ends. With setToken's 0 the difference is negative and
	 * nothing is scheduled. Scheduling happens even when the token could not be saved.
	 */
	public static void storeToken(final String value, final Type type, final int expiryInSecond, final String suffix)
	{
		if (Auth.isValidAccount(AppSession.getSelectedAccount()))
		{
			getAccountManager().setAuthToken(AppSession.getSelectedAccount(), tokenKey(type, suffix), value);
		}

		final long expireExtraSeconds = expiryInSecond - TimeUnit.MINUTES.toSeconds(
				AppUtils.getInteger(Timings.tokenExpiryOffsetMinutes));

		if (expireExtraSeconds > 0)
		{
			scheduleTokenExpiry(expireExtraSeconds);
		}
	}

	public static void setTokenWithSuffix(
			final String value,
			final Type type, final String suffix)
	{
		storeToken(value, type, 0, suffix);
	}

	public static void setTokenId(final String value)
	{
		setCurrentUserData(Key.TOKEN_ID, value);
	}

	/**
	 * Refresh types are ignored. The value must be non-null because its text is stored.
	 */
	public static void setTokenVariant(final Type type, final Variant value)
	{
		final Key myAccountKey;
		if (type == Type.ACCOUNT)
		{
			myAccountKey = Key.TOKEN_VARIANT_ACCOUNT;
		}
		else if (type == Type.SERVICE)
		{
			myAccountKey = Key.TOKEN_VARIANT_SERVICE;
		}
		else
		{
			return;
		}
		setCurrentUserData(myAccountKey, value.toString());
	}



	/**
	 * The access token is saved with lifetime 0, so only the refresh token's save can schedule the
	 * expiry worker, using the lifetime from the response.
	 */
	private static void storeTokens(final Type type, final AuthToken authToken)
	{
		setToken(authToken.getAccessToken(), type);

		setTokenWithExpiry(
				authToken.getRefreshToken(), type == Type.ACCOUNT ? Type.REFRESH_ACCOUNT : Type.REFRESH_SERVICE,
				authToken.getExpiresInSeconds()
		                  );
	}

	/**
	 * Restores the token from account JSON while the memory copy is null. Returns null when
	 * nothing is stored or the stored expiry time has passed.
	 */
	public static String getGatewayAccessToken() {
		if (gatewayToken == null)
		{
			gatewayToken = new Gson().fromJson(
					getCurrentUserData(Key.GATEWAY_API_ACCESS_TOKEN),
					(new GsonTypeToken<Pair<String, Long>>()
                    {
                    }).getType()
			                          );
		}

		return gatewayToken != null && gatewayToken.second > System.currentTimeMillis()
		       ? gatewayToken.first
		       : null;
	}

	/**
	 * The names serve as AccountManager auth token types, optionally followed by a suffix.
	 */
	public enum Type
	{
		ACCOUNT, SERVICE, REFRESH_ACCOUNT, REFRESH_SERVICE
	}
}
