/*
 * Wraps a nullable limited data pack and a nullable unlimited top-up addon with a mutable
 * selection flag. Equality includes that flag.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone.model

import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon
import java.io.Serializable

data class DataItem(val dataLimited: DataPacks?, val dataUnlimited: DataTopUpAddon?, var selected: Boolean = false) :
    Serializable
