/*
 * Android service that creates an AccountAuthenticator in onCreate and hands its binder to binding
 * clients.
 */
package au.com.velnelor.express.common.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import auth.AccountAuthenticator;

/**
 * Authentication service
 */
public class AuthenticationService extends Service {

    private AccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate runs before onBind, so authenticator is already set here.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        authenticator = new AccountAuthenticator(this);
    }
}
