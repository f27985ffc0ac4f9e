/*
 * Start screens the modem-management activity can open its navigation graph at.
 */
package au.com.velnelor.express.moa.modem

enum class ModemManagementRoot {
    LOGIN, SUPPORTED_MODEM, MODEM_DETAILS, WIFI_BANDS,
    TROUBLE_CONNECTING, TROUBLE_COMMUNICATING
}
