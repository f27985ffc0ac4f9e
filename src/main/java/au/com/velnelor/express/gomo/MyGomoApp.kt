/*
 * Starts the app session with a new AuthConfig and the application context when the SDK is
 * initialized.
 */
package au.com.velnelor.express.gomo

import au.com.velnelor.express.moa.MyVelnelorApp
import app.auth.AuthConfig
import app.session.AppSession

class MyGomoApp : MyVelnelorApp() {

    override fun initSdk() {
        AppSession.initialize(AuthConfig(), applicationContext)
    }
}
