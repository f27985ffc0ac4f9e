/*
 * Lists every SpeedGuideData constant as a row of the speed guide layout, handing each constant to
 * the data binding, which reads its header, description, icon and status resources. The resource
 * ids are fixed per constant: the first three share the full-speed description, blue check and
 * full status, the next six use a grey check with the 4G status, and the last has a greyscale
 * check with its own description and status.
 */
package au.com.velnelor.express.moa.datacontrol

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.velnelor.express.moa.R
import app.databinding.SpeedGuideBinding
import swipe.ActionListener

/**
 * values().asList() ties row order to enum declaration order, so reordering constants reorders the
 * guide.
 */
class DCSpeedGuideAdapter (context: Context) : ActionListener<DCSpeedGuideAdapter.SpeedGuideData, SpeedGuideBinding>(context, DCSpeedGuideAdapter.SpeedGuideData.values().asList()) {

    enum class SpeedGuideData constructor(@field:StringRes private val header: Int, @field:StringRes private val description: Int,
        @field:DrawableRes private val image: Int, @field:StringRes private val status: Int) {
        MOA(R.string.data_control_speed_508010_header, R.string.data_control_full_speed_description, R.drawable.dc_ic_blue_check, R.string.data_control_speed_full),
        VELNELOR_SPORT(R.string.data_control_speed_velnelor_sport_header, R.string.data_control_full_speed_description, R.drawable.dc_ic_blue_check, R.string.data_control_speed_full),
        MUSIC(R.string.data_control_speed_velnelor_music_header, R.string.data_control_full_speed_description, R.drawable.dc_ic_blue_check, R.string.data_control_speed_full),
        SOCIAL_MEDIA(R.string.data_control_speed_social_media_header, R.string.data_control_speed_social_media_description, R.drawable.dc_ic_grey_check, R.string.data_control_speed_4g),
        BROWSING(R.string.data_control_speed_browsing_header, R.string.data_control_speed_browsing_description, R.drawable.dc_ic_grey_check, R.string.data_control_speed_4g),
        VIDEO_CALLS(R.string.data_control_speed_audio_calls_header, R.string.data_control_speed_audio_calls_description, R.drawable.dc_ic_grey_check, R.string.data_control_speed_4g),
        SD_STREAMING(R.string.data_control_speed_sd_streaming_header, R.string.data_control_speed_sd_streaming_description, R.drawable.dc_ic_grey_check, R.string.data_control_speed_4g),
        HOTSPOT(R.string.data_control_speed_hotspot_header, R.string.data_control_speed_hotspot_description, R.drawable.dc_ic_grey_check, R.string.data_control_speed_4g),
        DOWNLOAD(R.string.data_control_speed_download_header, R.string.data_control_speed_download_description, R.drawable.dc_ic_grey_check, R.string.data_control_speed_4g),
        HD_STREAMING(R.string.data_control_speed_hd_streaming_header, R.string.data_control_speed_30_description, R.drawable.dc_ic_grayscale_check, R.string.data_control_speed_30),
        ;

        /**
         * Gets the header
         *
         * @return the header
         */
        fun getHeader(): Int {
            return header
        }

        /**
         * Gets the image
         *
         * @return the image
         */
        fun getImage(): Int {
            return image
        }

        /**
         * Gets the description
         *
         * @return the description
         */
        fun getDescription(): Int {
            return description
        }

        /**
         * Gets the status
         *
         * @return the status
         */
        fun getStatus(): Int {
            return status
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dc_layout_speed_guide
    }

    /**
     * position is not used; the layout reads everything from speedGuideData.
     */
    override fun bind(binding: SpeedGuideBinding, speedGuide: SpeedGuideData, position: Int) {
        binding.speedGuideData = speedGuide
    }
}
