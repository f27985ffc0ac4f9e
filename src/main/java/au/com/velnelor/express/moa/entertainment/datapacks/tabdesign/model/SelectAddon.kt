/*
 * One add-on choice: the pack, the specID that DataPackAdapter uses to look up selection state,
 * and a mutable status.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model

import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks
import java.io.Serializable

data class SelectAddon(
    var status: DataPackStatusEnum,
    val specID: String,
    val packs: DataPacks,
    val alreadyExist: Boolean = false
) : Serializable
