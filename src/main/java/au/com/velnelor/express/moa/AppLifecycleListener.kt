/*
 * Reacts to the whole process moving between background and foreground. On stop it marks the app
 * as backgrounded and may start the shared logout timer. On start it marks the app as in the
 * foreground, refreshes remote config in the background, cancels that timer, and refreshes the
 * token when a stored flag says it expired.
 */
package au.com.velnelor.express.moa

import network.AuthLockUtil

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.account.LogoutTimer
import au.com.velnelor.express.moa.common.UserDataKey
import au.com.velnelor.express.moa.util.FirebaseRemoteConfigUtil
import au.com.velnelor.express.moa.util.Pref

class AppLifecycleListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        AppUtils.setCachedValue(false)
        val isLock = Auth.getCurrentUserData(UserDataKey.IS_LOCKED_OUT)

        // A null lock value gives null, which is not equal to false, so the timer stays off. Any
        // text other than "true" counts as false and starts it.
        if(isLock?.toBoolean() == false && AuthLockUtil.isPinEnabled()) {
            LogoutTimer.instance.start()
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        AppUtils.setCachedValue(true)
        FirebaseRemoteConfigUtil.fetchInBackground()
        LogoutTimer.instance.stopTimer()

        if(au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.TOKEN_EXPIRED))
            // The refresh passes an empty callback, so nothing here waits for or checks the
            // result.
            TokenManager.refreshToken {  }
    }

}
