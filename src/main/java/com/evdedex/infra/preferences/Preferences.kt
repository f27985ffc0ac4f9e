package com.evdedex.infra.preferences

import android.content.Context
import com.evdedex.infra.Infra
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.model.Consumer

/** The signed-in consumer of each brand and the kind of authentication it came from. */
class AuthPreferences private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("lp_auth_prefs", Context.MODE_PRIVATE)

    fun getCachedConsumer(brandId: String): Consumer? {
        val id = prefs.getString("${brandId}_consumer_id", null) ?: return null
        return Consumer(id, prefs.getString("${brandId}_consumer_token", null))
    }

    fun setCachedConsumer(brandId: String, consumer: Consumer?) {
        prefs.edit().apply {
            if (consumer == null) {
                remove("${brandId}_consumer_id")
                remove("${brandId}_consumer_token")
            } else {
                putString("${brandId}_consumer_id", consumer.consumerId)
                putString("${brandId}_consumer_token", consumer.token)
            }
        }.apply()
    }

    fun getCurrentAuthType(brandId: String): LPAuthenticationType =
        prefs.getString("${brandId}_auth_type", null)?.let { LPAuthenticationType.valueOf(it) }
            ?: LPAuthenticationType.SIGN_UP

    fun setCurrentAuthType(brandId: String, type: LPAuthenticationType) {
        prefs.edit().putString("${brandId}_auth_type", type.name).apply()
    }

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    companion object {
        @Volatile
        private var instance: AuthPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): AuthPreferences =
            instance ?: synchronized(this) { instance ?: AuthPreferences(context.applicationContext).also { instance = it } }
    }
}

/** Ids of the push messages already shown per brand, so a push is not shown twice. */
object PushMessagePreferences {
    private fun prefs() = Infra.instance.applicationContext?.getSharedPreferences("lp_push_messages", Context.MODE_PRIVATE)

    /** Forgets the brand's shown pushes, so each one may be shown again. */
    fun cleanUp(brandId: String) {
        prefs()?.edit()?.remove(brandId)?.apply()
    }
}
