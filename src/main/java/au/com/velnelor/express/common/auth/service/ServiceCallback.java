/*
 * Reports a service login in steps: progress updates, then the new account with its token, then
 * the loaded data, with any failure sent to onError as an AuthError.
 */
package au.com.velnelor.express.common.auth.service;

import android.accounts.Account;

import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.AuthProgress;
import au.com.velnelor.express.common.model.AuthToken;

public interface ServiceCallback <Data> {

    void onProgress (AuthProgress progress);

    void onSuccess (Data data);

    void onAuthenticated (Account account, AuthToken token);

    void onError (AuthError error);
}
