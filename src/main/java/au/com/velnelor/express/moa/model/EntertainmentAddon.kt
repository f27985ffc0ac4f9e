/*
 * Pairs an add-on kind with its AddonInfo and AddOn; DataAddOn.prepare fills all three for CONTENT
 * entries.
 */
package au.com.velnelor.express.moa.model

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import java.io.Serializable

data class EntertainmentAddon(
    val addonEnum: AddonEnum,
    val addonInfo: AddonInfo? = null,
    val addon: AddOn? = null,
    var dataAddOn: DataAddOn? = null
) : Serializable
