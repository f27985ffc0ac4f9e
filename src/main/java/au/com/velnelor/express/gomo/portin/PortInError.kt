/*
 * Pairs each port-in error code string with a CMS key, so a code from elsewhere can be resolved to
 * a display message.
 */
package au.com.velnelor.express.gomo.portin

import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey as Key

enum class PortInError(val code: String, private val key: Key) {

    E0001("PPORTIN:0001", Key.PORT_IN_ERROR_0001),
    E0002("PPORTIN:0002", Key.PORT_IN_ERROR_0002),
    E0003("PPORTIN:0003", Key.PORT_IN_ERROR_0003),
    E0004("PPORTIN:0004", Key.PORT_IN_ERROR_0004),
    E0005("PPORTIN:0005", Key.PORT_IN_ERROR_0005),
    E0006("PPORTIN:0006", Key.PORT_IN_ERROR_0006),
    E0007("PPORTIN:0007", Key.PORT_IN_ERROR_0007),
    E0008("PPORTIN:0008", Key.PORT_IN_ERROR_0008),
    E0009("PPORTIN:0009", Key.PORT_IN_ERROR_0009),
    E0010("PPORTIN:0010", Key.PORT_IN_ERROR_0010),
    ;

    companion object {
        /**
         * Searches all values in order and needs an exact, case-sensitive match. It returns null
         * for an unknown code.
         */
        fun fromCode(errorCode: String): PortInError? = values().find { it.code == errorCode }

    }

    /**
     * Read from CMS on every access rather than stored.
     */
    val message: String get() = CMS.getValue(key)
}
