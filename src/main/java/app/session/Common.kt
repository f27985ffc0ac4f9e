package app.session

import android.content.Context
import android.os.Build
import android.os.Handler
import java.util.concurrent.ExecutorService

/**
 * Short access to what AppSession holds, for Kotlin callers.
 */
object Common {

    @JvmStatic
    val configProvider: AppSession.AppConfig
        get() = AppSession.getConfigProvider()

    @JvmStatic
    fun configProvider(): AppSession.AppConfig = AppSession.getConfigProvider()

    @JvmStatic
    fun context(): Context = AppSession.getContext()

    @JvmStatic
    val mainHandler: Handler
        get() = AppSession.getMainHandler()

    @JvmStatic
    val executor: ExecutorService
        get() = AppSession.getExecutor()

    /**
     * True under Robolectric, whose devices report the fingerprint "robolectric".
     */
    @JvmStatic
    fun isUnitTest(): Boolean = "robolectric" == Build.FINGERPRINT
}
