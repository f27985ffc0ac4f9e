/*
 * Holds one order activity's data and derives two checks from it. getStatusDrawable returns an
 * icon only when the traffic light status matches RED ignoring case, and null otherwise.
 * isAppointment is true when the name matches either of two resource titles ignoring case, and a
 * null name gives false.
 */
package au.com.velnelor.express.moa.tmo.fixed.model

import android.graphics.drawable.Drawable
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.tmo.fixed.ActivitiesResMapper
import java.io.Serializable

class OrderActivityClientData(
    val name: String? = null,
    var status: String? = null,
    private val trafficLightStatus: String? = null,
    val messages: List<MessageClientData>? = null
): Serializable {

    fun getStatusDrawable(): Drawable? =
        if (StatusMapper.RED.name.equals(trafficLightStatus, true)){
            StatusMapper.getIcon(trafficLightStatus)
        } else {
            null
        }

    fun isAppointment() =
        AppUtils.getStringRes(ActivitiesResMapper.VELNELOR_INSTALLATION.getTitleRes()).equals(name, true) ||
                AppUtils.getStringRes(ActivitiesResMapper.NBN_APPOINTMENT.getTitleRes()).equals(name, true)

}
