/*
 * Keeps the last recharge made for each service, and the time it was saved, in a private
 * SharedPreferences file. Each record is keyed by the service number in international format, and
 * the recharge is stored as JSON. getLastRecharge reads back what saveLastRecharge wrote.
 */
package au.com.velnelor.express.moa.recharge

import android.content.Context

import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge

import com.google.gson.GsonBuilder

import app.logging.JsonUtils

object RechargeStorage {

    /**
     * The file name is the app's package name followed by ".RechargeStorage".
     */
    private val preferences = AppUtils.getContext().getSharedPreferences(String.format("%s.%s", AppUtils.getContext().applicationInfo.packageName, RechargeStorage::class.java.simpleName), Context.MODE_PRIVATE)

    private const val KEY_RECHARGE = "recharge"
    private const val KEY_TIME = "time"

    /**
     * For example, the key has the form "<international number>.recharge" or "<international
     * number>.time".
     */
    private fun keyFor(serviceId: String, key: String): String {
        return String.format("%s.%s", TextFormatter.toInternationalNumber(serviceId), key)
    }

    @JvmStatic
    fun getLastRecharge(serviceId: String?): PrepaidRecharge? =
            serviceId?.let {
                // Returns null when serviceId is null; otherwise it returns whatever
                // fromJsonOrNull gives for the stored string, which is null when nothing has been
                // saved.
                JsonUtils.fromJsonOrNull(preferences.getString(keyFor(serviceId, KEY_RECHARGE), null), PrepaidRecharge::class.java)
            }

    @JvmStatic
    fun saveLastRecharge(serviceId: String?, lastRecharge: PrepaidRecharge) {
        // A null serviceId saves nothing. Otherwise the time is recorded before the recharge, and
        // both writes are applied asynchronously.
        if (serviceId != null) {
            saveTime(serviceId)
            preferences.edit().putString(keyFor(serviceId, KEY_RECHARGE), GsonBuilder().create().toJson(lastRecharge)).apply()
        }
    }

    /**
     * The time defaults to the current epoch milliseconds.
     */
    fun saveTime(serviceId: String, time: Long = System.currentTimeMillis()) = preferences.edit().putLong(keyFor(serviceId, KEY_TIME), time).apply()
}
