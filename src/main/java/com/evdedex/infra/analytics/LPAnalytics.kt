/*
 * Exposes two singleton trackers, EvdeDex and ConsumerAction, which share one AnalyticsService
 * read from Infra.instance when the companion object is initialized.
 */
package com.evdedex.infra.analytics

import com.evdedex.infra.Infra
import com.evdedex.infra.analytics.events.LPAnalyticsConsumerActions
import com.evdedex.infra.analytics.events.LPAnalyticsFacade

abstract class LPAnalytics {

    companion object {
        private val analyticsService = Infra.instance.analyticsService
    }

    object EvdeDex : LPAnalyticsFacade(analyticsService)

    object ConsumerAction : LPAnalyticsConsumerActions(analyticsService)
}
