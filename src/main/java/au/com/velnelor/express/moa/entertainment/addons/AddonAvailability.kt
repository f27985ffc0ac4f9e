package au.com.velnelor.express.moa.entertainment.addons

import au.com.velnelor.express.moa.usage.UsageUtils

/** Whether the unlimited data day add-on can be bought now: not while one activated lately still runs. */
object AddonAvailability {

    @JvmStatic
    fun isAvailable(): Boolean = !UsageUtils.isUddActivated()
}
