/*
 * Turns the end of a ThreatMetrix profiling run into one of two callbacks, logging the reported
 * status first. The success callback runs only when the expected session id is non-null, equals
 * the result's session id and the status is TMX_OK. Every other outcome calls failure.
 */
package au.com.velnelor.express.moa.activation

import com.threatmetrix.TrustDefender.TMXEndNotifier
import com.threatmetrix.TrustDefender.TMXProfilingHandle
import com.threatmetrix.TrustDefender.TMXStatusCode
import app.logging.Logger

class ProfilingCompletionListener(
    private val sessionId: String?,
    private val success: () -> Unit,
    private val failure: () -> Unit
) : TMXEndNotifier {

    override fun complete(result: TMXProfilingHandle.Result) {
        Logger.logInfo("Profile completed with: ${result.status} - ${result.status.desc}")
        // A null sessionId always leads to failure, even when the result is TMX_OK.
        if (sessionId != null && result.sessionID == sessionId && result.status == TMXStatusCode.TMX_OK) {
            Logger.logInfo("Profiling success")
            success()
        } else {
            Logger.logInfo("Profiling failure")
            failure()
        }
    }

}
