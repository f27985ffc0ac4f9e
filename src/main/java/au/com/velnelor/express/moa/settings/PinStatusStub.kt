/*
 * Answers checkPinStatus at once: the username and error callback are never used, and success
 * always receives a newly built CheckPinStatusResponse, so callers never see a failure.
 */
package au.com.velnelor.express.moa.settings

import app.request.ResultCallback
import au.com.velnelor.express.common.service.model.CheckPinStatusResponse
import au.com.velnelor.express.general.ui.BaseVoidPresenter

/** Answers a pin status check with an empty response. */
open class PinStatusStub : BaseVoidPresenter() {
    fun checkPinStatus(
        username: String,
        success: ResultCallback<CheckPinStatusResponse>,
        error: ResultCallback<Throwable?>
    ) {
        success.onResult(CheckPinStatusResponse())
    }
}
