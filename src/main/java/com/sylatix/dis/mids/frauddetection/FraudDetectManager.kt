/*
 * Drives the NuDetect SDK singleton for fraud detection. initialize sets the placement, website
 * ID, session and base URL, then starts SDK initialization. On success, InitCallback reports to
 * the ResultCallback and registers the shared listener with the same activity. requestPayload asks
 * the SDK for a payload that PayloadCallback passes to onSuccess. The SDK instance and the
 * listener are created lazily on first use and shared by every method, and errors in either
 * callback are rethrown as CancellationException.
 */
package com.sylatix.dis.mids.frauddetection

import android.app.Activity
import callbacks.ResultCallback
import com.solvolia.nudetect.CompletionHandler
import com.solvolia.nudetect.NuDetectListener
import com.solvolia.nudetect.NuDetectSDK
import java.util.concurrent.CancellationException

class FraudDetectManager {

    private val tag = FraudDetectManager::class.java.simpleName

    /**
     * getInstance is not called until some method first reads value.
     */
    private val nuDetectSdk: Lazy<NuDetectSDK> = lazy { NuDetectSDK.getInstance() }

    private val nuDetectListener: Lazy<NuDetectListener> = lazy { NuDetectListener() }

    fun requestPayload(fraudDetectListener: ResultCallback) {
        nuDetectSdk.value.createPayload(PayloadCallback(fraudDetectListener, this))
    }

    fun initialize(activity: Activity, placementString: String?, sessionId: String, baseUrl: String, clientKey: String, fraudDetectListener: ResultCallback) {

        with(nuDetectSdk.value) {
            setPlacementString(placementString)
            setPlacementPage(1)
            setWebsiteID(clientKey)
            setSessionID(sessionId)
            setAPIBaseUrl(baseUrl)
        }

        nuDetectSdk.value.initialize(activity, InitCallback(fraudDetectListener, this, activity))

    }

    fun register(activity: Activity) {
        nuDetectListener.value.register(activity)
    }

    fun unregister() {
        nuDetectListener.value.unregister()
    }

    /**
     * A null result in onComplete throws NullPointerException through the non-null assertion.
     */
    class PayloadCallback(private val listener: ResultCallback, private val manager: FraudDetectManager) : CompletionHandler<String> {

        override fun onComplete(result: String?) {
            listener.onSuccess(result!!)
        }

        override fun onError(exception: Exception?) {
            // tag and message are read but not reported anywhere
            manager.tag
            exception?.message
            // toString turns a null exception or message into the text "null".
            throw CancellationException(exception?.message.toString())
        }
    }

    class InitCallback(private val listener: ResultCallback, private val manager: FraudDetectManager, private val activity: Activity) : CompletionHandler<Void> {

        override fun onComplete(fraudResponse: Void?) {
            listener.onSuccess("Fraud SDK successfully initialized")
            // Registration happens only after initialization succeeds, and it uses the activity
            // given to initialize.
            manager.nuDetectListener.value.register(activity)
        }

        override fun onError(exception: Exception?) {
            // tag and message are read but not reported anywhere
            manager.tag
            exception?.message
            throw CancellationException(exception?.message.toString())
        }
    }



}
