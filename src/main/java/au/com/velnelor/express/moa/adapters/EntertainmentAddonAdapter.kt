/*
 * Binds a mixed list of entertainment add-ons to a recycler view. Each item's AddonEnum ordinal is
 * its view type, and that type picks either a header layout or an add-on card layout. Card
 * bindings take their title, subtitle and footer from the add-on info or, for data add-ons, from
 * string resources and a CMS value. Header bindings get a title text and a delegate that keeps
 * them from being announced as clickable. Taps pass the item straight to the supplied listener.
 * getAddonImageKey sits in the companion and resolves a card's title from the add-on tag.
 */
package au.com.velnelor.express.moa.adapters

import android.content.Context
import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.ViewDataBinding

import app.databinding.InfoCardBinding
import app.databinding.SingleTextBinding3
import app.featureflags.FeatureFlags
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.model.AddonEnum
import au.com.velnelor.express.moa.model.EntertainmentAddon
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import swipe.BaseRecyclerAdapter

class EntertainmentAddonAdapter(context: Context?, dataList: List<EntertainmentAddon>, onClickListener: (EntertainmentAddon) -> Unit)
    : BaseRecyclerAdapter<EntertainmentAddon, ViewDataBinding, ItemViewHolder>(context, dataList,
        { data -> onClickListener(data) }) {

    override fun getItemViewType(position: Int): Int {
        // Using the enum ordinal as the view type ties view types to the declaration order of
        // AddonEnum, and getLayoutId(viewType) compares against those same ordinals.
        return items[position].addonEnum.ordinal
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutId(viewType: Int): Int {
        // AVAILABLE, ACTIVE, DATA and MANAGE are section headers and use the single-line title
        // layout. Every other type (the add-on rows) gets the card layout.
        return if (viewType == AddonEnum.AVAILABLE.ordinal || viewType == AddonEnum.ACTIVE.ordinal || viewType == AddonEnum.DATA.ordinal || viewType == AddonEnum.MANAGE.ordinal) {
            R.layout.addon_header
        } else {
            R.layout.addons_item
        }
    }

    override fun bindItem(binding: ViewDataBinding, data: EntertainmentAddon, position: Int) {
        if (binding is InfoCardBinding) {
            val dataAddon = data.dataAddOn
            // For non-data add-ons the title holds whatever getAddonImageKey resolves, which is a
            // CMS value or an app image URL. The texts come from the add-on info, so a null
            // addonInfo leaves subtitle and footer null.
            if (dataAddon == null) {
                binding.title = getAddonImageKey(data)
                binding.subtitle = data.addonInfo?.name
                binding.footer = data.addonInfo?.description
            } else {
                val imageKey: Key
                // CANCEL_DATA is matched by enum name and gets the auto-renew-off texts. Every
                // other data add-on gets either the auto-renew-on texts or the one-off texts.
                if (data.addonEnum.name == AddonEnum.CANCEL_DATA.name) {
                    binding.subtitle = AppUtils.getStringRes(R.string.entertainment_turn_data_auto_renew_off)
                    binding.footer = AppUtils.getStringRes(R.string.entertainment_data_add_ons_help)
                    imageKey = Key.ENTERTAINMENT_ADDON_IMAGE_CANCEL_DATA
                } else {
                    // While the consolidation flag is on, every data add-on shows the auto-renew
                    // texts whatever its plan type. With the flag off, only subscription plans get
                    // them and the rest get the one-off texts.
                    if (FeatureFlags.isDataAddonConsolidationOn() || dataAddon.isSubscriptionPlan) {
                        binding.subtitle = AppUtils.getStringRes(R.string.entertainment_turn_data_auto_renew_on)
                        binding.footer = AppUtils.getStringRes(R.string.entertainment_turn_data_auto_renew_header)
                    } else {
                        binding.subtitle = AppUtils.getStringRes(R.string.one_off)
                        binding.footer = AppUtils.getStringRes(R.string.data_unit)
                    }
                    imageKey = Key.ENTERTAINMENT_ADDON_IMAGE_DATA
                }
                binding.title = CMS.getValue(imageKey)
            }

            // The spoken description wraps the title and subtitle joined by a space, read back
            // from the binding after the branches above have set them.
            binding.container.contentDescription = AppUtils.getStringRes(R.string.entertainment_buy_addon_card_title, binding.title + " " + binding.subtitle)
            binding.executePendingBindings()
            binding.secondaryLabel.movementMethod = null
            binding.primaryLabel.movementMethod = null
        } else if (binding is SingleTextBinding3) {
            // DATA headers show the my_data string, and other headers show their enum name in
            // title case. For example, MANAGE is lowercased to "manage" and then its first
            // character is titlecased, giving "Manage".
            binding.titleView.text =
                    if (data.addonEnum == AddonEnum.DATA) {
                        AppUtils.getStringRes(R.string.my_data)
                    } else {
                        data.addonEnum.name.lowercase().replaceFirstChar { it.titlecase() }
                    }
            binding.titleView.contentDescription = AppUtils.getStringRes(R.string.entertainment_mobile_data_manage_title, binding.titleView.text.toString()) // making same for both 'My Data' and 'Manage' title
            ViewCompat.setAccessibilityDelegate(binding.titleView, NonClickableAccessibilityDelegate())
        }
    }

    // Keeps the title from being announced as clickable
    class NonClickableAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            // This runs on every node initialisation, so isClickable is reset before the default
            // info is built from the view.
            host.isClickable = false
            info.addAction(1)
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }

    companion object {
        /**
         * Known tags map to a CMS key, and that key's value is returned. Any other tag, or a null
         * addonInfo, returns early with the first app's image URL, which is null when there are no
         * apps.
         */
        fun getAddonImageKey(data: EntertainmentAddon): String? {
            val key: Key = when(data.addonInfo?.tag) {
                AddOnTag.MUSIC -> Key.ENTERTAINMENT_ADDON_IMAGE_MUSIC
                AddOnTag.APPLE_MUSIC -> Key.ENTERTAINMENT_ADDON_IMAGE_APPLE
                AddOnTag.SVOD -> Key.ENTERTAINMENT_ADDON_IMAGE_SVOD
                AddOnTag.SPORT -> Key.ENTERTAINMENT_ADDON_IMAGE_SPORT
                AddOnTag.NATGEO -> Key.ENTERTAINMENT_ADDON_IMAGE_NAT_GEO
                AddOnTag.FETCH -> Key.ENTERTAINMENT_ADDON_IMAGE_FETCH
                AddOnTag.DATA -> Key.ENTERTAINMENT_ADDON_IMAGE_DATA
                AddOnTag.ROAMING -> Key.ENTERTAINMENT_ADDON_IMAGE_ROAMING
                AddOnTag.FIXED_DATA_RESET -> Key.ENTERTAINMENT_ADDON_IMAGE_RESET
                AddOnTag.MCAFEE -> Key.ENTERTAINMENT_ADDON_IMAGE_MCAFEE
                AddOnTag.INTL_MINUTES -> Key.ADDON_INTL_TALK_TEXT_IMAGE
                AddOnTag.WIFI_SECURE -> Key.ADDON_WIFI_SECURE_IMAGE
                AddOnTag.GAME_PATH -> Key.ENTERTAINMENT_ADDON_IMAGE_GAME_PATH
                else -> {
                    val imageUrl = data.addonInfo?.apps?.firstOrNull()?.imageUrl
                    return imageUrl
                }
            }
            return CMS.getValue(key)
        }
    }
}
