/*
 * Serializable holder for one optional Outage, which stays null unless supplied.
 */
package au.com.velnelor.express.gomo.model

import java.io.Serializable

class AppOutage(
        val outage: Outage? = null
) : Serializable
