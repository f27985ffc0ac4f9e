/*
 * Sealed set of internet connection technologies that the setup guide offers, each a singleton
 * object carrying string and drawable resource ids. Getters turn those ids into text and drawables
 * through AppUtils on every read rather than caching them. NbnConnection adds an icon.
 * NbnConnectionWithVideo adds a get-started image, a YouTube link and an accessibility string.
 * OtherTechnology carries only labels. FiveG takes its link and image URL from CMS when the object
 * is first accessed, and it passes 0 as its icon id.
 */
package au.com.velnelor.express.moa.setupguide.guide.connectiontype

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.R
import java.io.Serializable

/**
 * Serializable lets an item travel in a Bundle or Intent. A deserialized object is a new instance,
 * so compare items by type with is rather than by reference.
 */
sealed class ConnectionTypeTech : Serializable {

    /**
     * Resolved from analyticsLabelRes on every access. The fragment sends it to analytics when a
     * row is tapped.
     */
    val analyticsLabel: String
        get() = AppUtils.getStringRes(analyticsLabelRes)

    abstract val analyticsLabelRes: Int

    val label: String
        get() = AppUtils.getStringRes(labelRes)

    abstract val labelRes: Int

    /**
     * Open so the video subclass can inherit from it. iconRes is open so that subclass can
     * override it while passing the same value up to this constructor.
     */
    open class NbnConnection(
        override val labelRes: Int,
        override val analyticsLabelRes: Int,
        @DrawableRes open val iconRes: Int
    ): ConnectionTypeTech() {
        val icon: Drawable
            get() = AppUtils.getDrawable(iconRes)
    }

    /**
     * getStartedImageUrl defaults to null. Among the objects here, only FiveG sets it.
     */
    open class NbnConnectionWithVideo(
        override val labelRes: Int,
        override val analyticsLabelRes: Int,
        @DrawableRes override val iconRes: Int,
        @DrawableRes private val getStartedImageRes: Int,
        val youtubeLink: String,
        private val playYoutubeAccessibility: Int,
        val getStartedImageUrl: String? = null
    ): NbnConnection(labelRes, analyticsLabelRes, iconRes) {
        val startedImage: Drawable
            get() = AppUtils.getDrawable(getStartedImageRes)

        val playYoutubeAccessibilityText: String
            get() = AppUtils.getStringRes(playYoutubeAccessibility)
    }

    /**
     * Has no icon, so bindConnectionType hides its image view.
     */
    open class OtherTechnology(
        override val labelRes: Int,
        override val analyticsLabelRes: Int
    ): ConnectionTypeTech()

    object Fttp: NbnConnectionWithVideo(
        labelRes = R.string.stg_connection_type_fttp_label,
        analyticsLabelRes = R.string.stg_connection_type_fttp_analytics,
        iconRes = R.drawable.connection_type_fttp_icon,
        getStartedImageRes = R.drawable.stg_connection_type_fttp_get_started,
        youtubeLink = "https://www.youtube.com/watch?v=_z26yo6U1BM",
        playYoutubeAccessibility = R.string.stg_connection_type_fttp_accessibility_play_youtube
    )

    object Htc: NbnConnectionWithVideo(
        labelRes = R.string.stg_connection_type_htc_ne_label,
        analyticsLabelRes = R.string.stg_connection_type_htc_ne_analytics,
        iconRes = R.drawable.connection_type_htc_icon,
        getStartedImageRes = R.drawable.stg_connection_type_htc_cable_get_started,
        youtubeLink = "https://www.youtube.com/watch?v=3DRX8JB1VyQ",
        playYoutubeAccessibility = R.string.stg_connection_type_htc_accessibility_play_youtube
    )

    /**
     * Despite the shared prefix with Htc, this is an OtherTechnology with no icon or video, and
     * the fragment lists it among the other technologies.
     */
    object HtcCable: OtherTechnology(
        labelRes = R.string.stg_connection_type_htc_label,
        analyticsLabelRes = R.string.stg_connection_type_htc_analytics
    )

    object Fttc: NbnConnectionWithVideo(
        labelRes = R.string.stg_connection_type_fttc_label,
        analyticsLabelRes = R.string.stg_connection_type_fttc_analytics,
        iconRes = R.drawable.connection_type_fttc_icon,
        getStartedImageRes = R.drawable.stg_connection_type_fttc_get_started,
        youtubeLink = "https://www.youtube.com/watch?v=a5L3PFtxYE0",
        playYoutubeAccessibility = R.string.stg_connection_type_fttc_accessibility_play_youtube
    )

    object FttnFttb: NbnConnectionWithVideo(
        labelRes = R.string.stg_connection_type_fttn_fttb_disconnected_pair_label,
        analyticsLabelRes = R.string.stg_connection_type_fttn_fttb_disconnected_pair_analytics,
        iconRes = R.drawable.connection_type_fttn_fttb_icon,
        getStartedImageRes = R.drawable.stg_connection_type_fttn_fttb_get_started,
        youtubeLink = "https://www.youtube.com/watch?v=oTA6UsmfCpE",
        playYoutubeAccessibility = R.string.stg_connection_type_fttn_fttb_accessibility_play_youtube
    )

    /**
     * A plain NbnConnection: it has an icon but no video or get-started image.
     */
    object FixedWireless: NbnConnection(
        labelRes = R.string.stg_connection_type_fixed_wireless_label,
        analyticsLabelRes = R.string.stg_connection_type_fixed_wireless_analytics,
        iconRes = R.drawable.connection_type_fixed_wireless_icon
    )

    object Adsl: OtherTechnology(
        labelRes = R.string.stg_connection_type_adsl_label,
        analyticsLabelRes = R.string.stg_connection_type_adsl_analytics
    )

    // 5G
    object FiveG : NbnConnectionWithVideo(
        labelRes = R.string.setupguide_connectiontype_fiveg_label,
        analyticsLabelRes = R.string.setupguide_connectiontype_fiveg_analytics,
        iconRes = 0,
        getStartedImageRes = R.drawable.fivegnb_4g_connection_type_get_started_img,
        youtubeLink = CMS.getValue(CmsKey.FIVE_G_HOME_SETUP_YOUTUBE_LINK),
        playYoutubeAccessibility = R.string.fiveg_4g_connection_type_accessibility_play_youtube,
        getStartedImageUrl = CMS.getValue(CmsKey.FIVE_G_HOME_SETUP_YOUTUBE_IMAGE),
    )

    companion object {

        // Uses is checks, so a deserialized copy of Fttp, Htc or FixedWireless still counts as
        // preferred. Fttc, FttnFttb, FiveG and the other technologies return false.
        @JvmStatic
        fun isPreferredTech(connectionType: ConnectionTypeTech): Boolean {
            return connectionType is Fttp || connectionType is FixedWireless || connectionType is Htc
        }
    }
}
