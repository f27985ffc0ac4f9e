/*
 * Receives the outcome of a My Account login: an auth error, or the account and token followed by
 * a loaded profile, a profile error, or word on whether linked accounts exist.
 */
package au.com.velnelor.express.common.auth.account;

import android.accounts.Account;

import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;

public interface AccountCallback {

    void onLoginComplete (Account account, AuthToken authToken);

    void onProfileLoaded (MultiServiceProfile profile);

    void onAuthError (AuthError error);

    void onProfileError (Throwable throwable);

    void onNoLinkedAccounts ();

    void onLinkedAccountsFound ();
}
