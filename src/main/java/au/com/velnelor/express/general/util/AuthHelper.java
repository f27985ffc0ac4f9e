/*
 * Reports a user as logged in exactly when Auth has a selected account.
 */
package au.com.velnelor.express.general.util;

import au.com.velnelor.express.common.auth.Auth;

public class AuthHelper {
    public static boolean isLoggedIn() {
        return Auth.hasSelectedAccount();
    }
}
