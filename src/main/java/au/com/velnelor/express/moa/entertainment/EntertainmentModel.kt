package au.com.velnelor.express.moa.entertainment

import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentContentV2
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus
import java.io.Serializable

/**
 * The entertainment data of a service loaded together: the add-ons offered (content) and the
 * service's add-on status, or the error each request failed with.
 */
class EntertainmentModel : Serializable {
    var entertainmentContentV2: EntertainmentContentV2? = null
    var entertainmentStatus: EntertainmentStatus? = null
    var entertainmentContentError: Throwable? = null
    var entertainmentStatusError: Throwable? = null
}
