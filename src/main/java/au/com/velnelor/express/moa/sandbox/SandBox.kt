/*
 * Holds app settings in one Properties set that is filled on first access to the object. The base
 * raw file loads first, then one environment file whose entries overwrite matching base keys.
 * Debug builds use the environment saved in SandBoxEnv. Other builds use the dev file when the
 * config provider reports debug mode, and the prod file otherwise. Lookups go through the Key enum
 * and pass each value through followBackend, so local back-end addresses follow the backend.host
 * and backend.port system properties.
 */
package au.com.velnelor.express.moa.sandbox

import config.BuildFlags
import app.logging.Logger
import app.session.AppSession
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import java.io.IOException
import java.util.Properties
import kotlin.jvm.JvmStatic

/**
 * We store environment once. The BASE properties are loaded first and every environment
 * contains its overrides
 */
object SandBox {

    /**
     * Loads only add or overwrite entries and never clear them. A key set by an earlier
     * environment file stays when a later environment file and the base file both lack it.
     */
    private val properties: Properties = Properties()

    init {
        // This runs once, on first use of the object, with the environment stored in preferences.
        loadConfig(SandBoxEnv.loadSelected())
    }

    @JvmStatic
    fun openConfigActivity(activity: BaseViewActivity<*, *, *>) {
        activity.startActivityWithArgs(SandBoxConfigActivity::class.java)
    }


    @JvmStatic
    fun getProperty(key: Key): String {
        // A key missing from every loaded file yields an empty string.
        val property = properties.getProperty(key.id, properties.getProperty(key.id, ""))
        return followBackend(property)
    }

    /**
     * The property files name the local back end as 127.0.0.1 and port 8080; when the system
     * properties backend.host / backend.port are set (as app.config.AppConfigImpl honours them)
     * those values follow them, so every setting reaches the back end actually running.
     */
    private fun followBackend(value: String): String {
        val host = System.getProperty("backend.host")
        val port = System.getProperty("backend.port")
        var result = value
        if (port != null) {
            result = if (result == "8080") port else result.replace("127.0.0.1:8080", "127.0.0.1:$port")
        }
        if (host != null) {
            result = if (result == "127.0.0.1") host else result.replace("127.0.0.1:", "$host:")
        }
        return result
    }

    @JvmStatic
    fun getIntProperty(key: Key): Int? {
        // An empty or non-numeric value yields null.
        return getProperty(key).toIntOrNull()
    }

    fun loadConfig(env: SandBoxEnv) {
        try {
            // The base file is read first on every call, so reloading resets base keys before the
            // environment file overwrites them again.
            AppUtils.getResources().openRawResource(SandBoxEnv.defaultPropId).use { inStream -> properties.load(inStream) }
            val envProp: Int
            // Only debug builds honour the chosen environment. Other builds choose between dev and
            // prod from the config provider.
            if (BuildFlags.isDebug) {
                envProp = env.prop
            } else if (AppSession.getConfigProvider().isDebugMode()) {
                envProp = R.raw.dev
            } else {
                envProp = R.raw.prod
            }
            AppUtils.getResources().openRawResource(envProp).use { inStream ->
                val tempProperties = Properties()
                tempProperties.load(inStream)
                // putAll overwrites any base key that also appears in the environment file.
                properties.putAll(tempProperties)
            }
        } catch (e: IOException) {
            Logger.logWarning("Unable to sit configuration file")
        }
    }

    /**
     * Each constant carries the property-file key that getProperty looks up.
     */
    enum class Key(val id: String) {
        APP_CENTER_SECRET_ID("app.center.secret.id"),
        APP_SIGNATURE("app.signature"),
        APPTIMIZE_KEY("apptimize.key"),
		CALL_TRANSLATE_WEBURL("call.translate.weburl"),
        CALL_NOTES_CLIENT_ID("call.notes.client.id"),
        CALL_NOTES_CLIENT_SECRET("call.notes.client.secret"),
        CERTIFICATE_KEY_CURRENT("certificate.key.current"),
        CERTIFICATE_KEY_FUTURE("certificate.key.future"),
        DCM_LOG_CASE("dcm.log.case.url"),
        DCM_NBN_CONCIERGE_URL("dcm.nbn.concierge.url"),
        DCM_VIEW_CASE_URL("dcm.view.case.url"),
        ESIM_LIST_HASH("esim.list.hash"),
        GATEWAY_HOST("gateway.host"),
        GATEWAY_HOST_CLIENT_ID("gateway.host.client.id"),
        GATEWAY_HOST_CLIENT_SECRET("gateway.host.client.secret"),
        HTTP_HOST("http.host"),
        HTTP_PORT("http.port"),
        HTTP_SCHEMA("http.schema"),
        IP_PAYMENT_HOST("ip.payment.host"),
        IP_PAYMENT_PATH("ip.payment.path"),
        LIVE_PERSON_APP_INSTALL_ID("live.person.app.install.id"),
        LIVE_PERSON_BRAND("live.person.brand"),
        NAV_GA_TRACKING_EXPIRE_DURATION("nav.ga.tracking.expire.duration"),
        NAV_PEGA_TRACKING_EXPIRE_DURATION("nav.pega.tracking.expire.duration"),
        VELNELOR_DIGITAL_CDN_HOST("velnelor.digital.cdn.host"),
        VELNELOR_HOST("velnelor.host"),
        VELNELOR_PAUSE_WEBURL("velnelor.pause.weburl"),
        PERKS_URL("perks.url"),
        PREPAID_PRODUCT_SELECTION_HOST("prepaid.product.selection.host"),
        PREPAID_PRODUCT_SELECTION_PORT("prepaid.product.selection.port"),
        PORT_HHE("port.hhe"),
        SMS_WAIT_TIMEOUT("sms.wait.timeout"),
        SSO_WEB_URL("sso.web.url"),
        THREAT_METRIX_ORG_ID("threat.metrix.org.id"),
        TMO_API_KEY("tmo.api.key"),
        TMO_APPOINTMENT_RESCHEDULE_URL("tmo.appointment.reschedule.url"),
        TOUCH_HOST("touch.host"),
        TOUCH_PORT("touch.port"),
        TOUCH_VERIFY_HOST("touch.verify.host"),
        TOUCH_VERIFY_PORT("touch.verify.port"),
        VALIDATION_API_HOST("validation.api.host"),
        WALKME_APP_KEY("walkme.app.key"),
        WALKME_APP_SECRET_KEY("walkme.app.secret.key")
    }


}
