/*
 * Adds factory methods for the maintenance, marketing and port-in Retrofit services to the shared
 * API service locator, each built from the inherited httpRetrofit.
 */
package app.tortetix

import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.gomo.network.GomoMarketingService
import au.com.velnelor.express.gomo.portin.PortInService
import au.com.velnelor.express.gomo.service.MaintenanceService
import api.ApiServiceLocator

object ServiceLocator : ApiServiceLocator() {
  /**
   * Each call runs createService again; nothing is cached here.
   */
  fun getMaintenanceService(): MaintenanceService? {
    return createService(httpRetrofit, MaintenanceService::class.java)
  }

  fun getGomoMarketingService(): GomoMarketingService {
    return createService(httpRetrofit, GomoMarketingService::class.java)
  }

  fun getPortInService(): PortInService {
    return createService(httpRetrofit, PortInService::class.java)
  }
}
