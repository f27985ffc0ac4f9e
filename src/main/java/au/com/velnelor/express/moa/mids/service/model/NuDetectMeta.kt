/*
 * Bundles behaviour data and a session id with request details for fraud detection. The user
 * agent, forwarded address and request URL come from defaults that are worked out again on each
 * construction.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.mids.MastercardUtil
import au.com.velnelor.express.general.util.CmsKey

import java.io.Serializable

data class NuDetectMeta(
    private val behaviourData: String,
    private val sessionId: String,
    private val userAgent: String = Factory.getUserAgent(),
    private val xForwardedFor: String = MastercardUtil.getDeviceIpAddress() ?: "127.0.0.1",
    private val requestUrl: String = CMS.getValue(
        CmsKey.MASTERCARD_FRAUD_DETECT_REQUEST_URL
    )
) : Serializable {

    override fun toString(): String {
        return "sessionId $sessionId userAgent $userAgent xForwardedFor $xForwardedFor " +
            "requestUrl $requestUrl behaviourData $behaviourData"
    }
}
