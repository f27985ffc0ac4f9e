/*
 * Per-widget settings; the one-argument constructor turns both flags on, and isError starts false.
 */
package au.com.velnelor.express.moa.widget

import java.io.Serializable

data class WidgetObject(var serviceId: String?, val isData: Boolean, val isTransparent: Boolean) : Serializable {

    constructor(serviceId: String?) : this(serviceId, true, true)

    var isError: Boolean = false
}
