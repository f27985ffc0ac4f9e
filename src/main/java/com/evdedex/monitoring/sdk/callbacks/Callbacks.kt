/*
 * Defines the failure kinds of an engagement request and the callback that receives either an
 * LPEngagementResponse or a failure kind with a possibly null exception.
 */
package com.evdedex.monitoring.sdk.callbacks

import com.evdedex.monitoring.sdk.responses.LPEngagementResponse

enum class MonitoringErrorType { NOT_INITIALIZED, NO_NETWORK, REQUEST_ERROR, PARAMETERS_ERROR }

interface EngagementCallback {
    fun onSuccess(lpEngagementResponse: LPEngagementResponse)
    fun onError(errorType: MonitoringErrorType, exception: Exception?)
}
