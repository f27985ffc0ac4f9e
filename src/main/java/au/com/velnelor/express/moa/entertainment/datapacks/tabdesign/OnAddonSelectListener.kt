/*
 * Callback that receives the full set of chosen add-ons; it is Serializable, so listener instances
 * can be serialized.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.tabdesign

import au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.model.SelectAddons
import java.io.Serializable

interface OnAddonSelectListener : Serializable {
    fun onAddonsSelected(selectedAddons: SelectAddons)
}
