/*
 * Wraps a private SharedPreferences file per account type, named "<type>.pref.auth", for the
 * selected account name and a temporary token. Only one instance is kept; asking for another name
 * replaces it, so alternating names reopen the file each time. Writes use apply, so later reads in
 * the process see them at once while the disk write happens in the background.
 */
package au.com.velnelor.express.common.auth;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.AppSession;

public class AuthPref
{
	private static AuthPref instance;

	private String name;

	private SharedPreferences preferences;

	private AuthPref(final String accountName)
	{
		name = accountName;
		preferences = AppSession.getContext()
		                        .getSharedPreferences(
				                        String.format("%s.%s", accountName, "pref.auth"), Context.MODE_PRIVATE
		                        );
	}

	public static AuthPref getInstance()
	{
		return getInstanceFor(AppSession.getConfigProvider().getAccountType());
	}

	public static AuthPref getInstanceFor(final String accountName) {
		if (instance == null || !instance.name.equals(accountName)) {
			instance = new AuthPref(accountName);
		}

		return instance;
	}

    public String getString(final Key key)
    {
        return getStringOrDefault(key, null);
    }

	public String getStringOrDefault(final Key key, final String def)
	{
		return preferences.getString(key.name(), def);
	}

	public void putString(final Key key, final String value)
	{
		final SharedPreferences.Editor editor = preferences.edit();

		editor.putString(key.name(), value);
		editor.apply();
	}

	/**
	 * The constant names are the preference keys.
	 */
	public enum Key
	{
		SELECTED_ACCOUNT_NAME, TEMPORARY_ACCESS_TOKEN
	}
}
