/*
 * Builds a data add-on summary from an EntertainmentModel. prepare keeps the content add-ons that
 * AddOnHelper2 counts as data add-ons and pairs each with the status add-on that has the same tag.
 * It hands each pair to update, which files it under udd or datapacks by tag. When the model has
 * no content or no add-ons, an empty DataAddOn comes back.
 */
package au.com.velnelor.express.moa.model

import au.com.velnelor.express.moa.entertainment.EntertainmentModel
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import java.io.Serializable

data class DataAddOn(
    var udd: EntertainmentAddon? = null,
    var datapacks: EntertainmentAddon? = null,
    var isSubscriptionPlan: Boolean = false
) : Serializable {

    companion object {
        @JvmStatic
        fun prepare(entertainmentModel: EntertainmentModel): DataAddOn {
            val wrapperAddOn = DataAddOn()
            entertainmentModel.entertainmentContentV2?.let {
                it.addonInfos
                    ?.filter { AddOnHelper2.isDataAddOn(it) }
                    ?.forEach { contentAddOn ->
                        entertainmentModel.entertainmentStatus?.addOns
                            ?.find { it.tag == contentAddOn.tag }
                            ?.let { addon ->
                                wrapperAddOn.update(
                                    EntertainmentAddon(
                                        AddonEnum.CONTENT,
                                        contentAddOn,
                                        addon
                                    ),
                                    entertainmentModel.entertainmentStatus?.isSubscriptionPlan
                                        ?: false
                                )
                            }
                    }
            }
            return wrapperAddOn
        }
    }

    fun update(entertainmentAddon: EntertainmentAddon, subscriptionPlan: Boolean) {
        when {
            // Tags are checked in order. A tag that is neither UNLIMITED_DATA nor DATA leaves both
            // slots unchanged, and a later add-on with the same tag replaces the earlier one.
            entertainmentAddon.addonInfo?.tag == AddOnTag.UNLIMITED_DATA -> this.udd =
                entertainmentAddon
            entertainmentAddon.addonInfo?.tag ?: null == AddOnTag.DATA -> this.datapacks =
                entertainmentAddon
        }
        // The flag is overwritten on every call, even when the tag matched neither slot.
        this.isSubscriptionPlan = subscriptionPlan
    }
}
