/*
 * Supplies the pages of a setup overview carousel to a ViewPager2. The init block fills slides
 * once, based on guideType. NBN adds modem-specific slides through addModemSlides, FIVE_G adds
 * four and WIFI_BOOSTER adds two. Any other guide type leaves the list empty, so getItemCount
 * returns 0. createFragment builds an OverviewFragment for the slide at a position and records it
 * by position, which lets callers reach that page through fragmentAt. Each slide pairs an
 * animation file with title and body string resources and a screen name from
 * AppUtils.getStringRes.
 */
package setup.overview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType

class OverviewPagerAdapter(
    private val guideType: SetupGuideType,
    private val modemType: ModemType,
    fragmentActivity: FragmentActivity
) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * Only createFragment writes to this map, and nothing removes entries, so an entry can outlive
     * a fragment that ViewPager2 has destroyed.
     */
    private val fragments = HashMap<Int, OverviewFragment?>()
    /**
     * This list is written only during construction, and its order is the page order.
     */
    private var slides = ArrayList<OverviewSlide>()
    /**
     * Returns the fragment last created for position, or null if createFragment has not yet run
     * for it.
     */
    fun fragmentAt(position: Int): OverviewFragment? {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return slides.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside slides. Every call makes a new
     * fragment, even for a position seen before, and replaces the earlier map entry.
     */
    override fun createFragment(position: Int): Fragment {
        val slideInfo = slides[position]
        val fragment = OverviewFragment(slideInfo)
        // This entry is what lets fragmentAt return the page later.
        fragments[position] = fragment
        return fragment
    }

    /**
     * Adds the NBN slides in display order. The modem type chooses the suffix passed to each
     * screen-name lookup and the second animation file. For example, SAGEMCOM_5366LTE gives the
     * suffix LTE, modem_overview2_lte.json and a fourth slide, for four pages in all, while TN
     * gives three.
     */
    private fun addModemSlides(modemType: ModemType) {
        when (modemType) {
            // TN gives three slides, with the TN placement animation second.
            ModemType.SAGEMCOM_5366TN -> {
                // The first and third slides share their animation files and text across all modem
                // variants; only the screen name's suffix differs.
                val screenName = AppUtils.getStringRes(R.string.setup_modem_screen, "TN")
                slides.add(
                    OverviewSlide(
                        "modem_overview1.json", R.string.modem_safe_title,
                        R.string.modem_safe_subtitle, screenName
                    )
                )
                val screen2Name = AppUtils.getStringRes(R.string.screen_two, "TN")
                slides.add(
                    OverviewSlide(
                        "modem_overview2_tn.json",
                        R.string.place_modem_title,
                        R.string.place_modem_subtitle,
                        screen2Name
                    )
                )
                val screen3Name = AppUtils.getStringRes(R.string.screen_three, "TN")
                slides.add(
                    OverviewSlide(
                        "modem_overview3.json",
                        R.string.connect_modem_power_title,
                        R.string.connect_modem_power_subtitle,
                        screen3Name
                    )
                )
            }
            // LTE is the only modem variant that gets a fourth slide.
            ModemType.SAGEMCOM_5366LTE -> {
                val screenName = AppUtils.getStringRes(R.string.setup_modem_screen, "LTE")
                slides.add(
                    OverviewSlide(
                        "modem_overview1.json", R.string.modem_safe_title,
                        R.string.modem_safe_subtitle, screenName
                    )
                )
                val screen2Name = AppUtils.getStringRes(R.string.screen_two, "LTE")
                slides.add(
                    OverviewSlide(
                        "modem_overview2_lte.json",
                        R.string.place_modem_title,
                        R.string.place_modem_subtitle,
                        screen2Name
                    )
                )
                val screen3Name = AppUtils.getStringRes(R.string.screen_three, "LTE")
                slides.add(
                    OverviewSlide(
                        "modem_overview3.json",
                        R.string.connect_modem_power_title,
                        R.string.connect_modem_power_subtitle,
                        screen3Name
                    )
                )
                val screen4Name = AppUtils.getStringRes(R.string.screen_four, "LTE")
                slides.add(
                    OverviewSlide(
                        "modem_Overview 4_lte.json",
                        R.string.arlo_title, R.string.arlo_subtitle, screen4Name
                    )
                )
            }
            else -> {
                // Every other modem type, the Wi-Fi booster included, gets the three V3 slides.
                val screenName = AppUtils.getStringRes(R.string.setup_modem_screen, "V3")
                slides.add(
                    OverviewSlide(
                        "modem_overview1.json", R.string.modem_safe_title,
                        R.string.modem_safe_subtitle, screenName
                    )
                )
                val screen2Name = AppUtils.getStringRes(R.string.screen_two, "V3")
                slides.add(
                    OverviewSlide(
                        "modem_overview2_v3.json", R.string.place_modem_title,
                        R.string.place_modem_subtitle, screen2Name
                    )
                )
                val screen3Name = AppUtils.getStringRes(R.string.screen_three, "V3")
                slides.add(
                    OverviewSlide(
                        "modem_overview3.json",
                        R.string.connect_modem_power_title,
                        R.string.connect_modem_power_subtitle,
                        screen3Name
                    )
                )
            }
        }
    }

    /**
     * Initialisers run in textual order, so this block must stay below the slides declaration, or
     * addModemSlides and the add calls would find no list.
     */
    init {
        when (guideType) {
            // modemType is read only here; the other guide types ignore it.
            SetupGuideType.NBN -> addModemSlides(modemType)
            // Four pages, numbered 1 to 4 in file names, string resources and screen names.
            SetupGuideType.FIVE_G -> {
                val screen1Name = AppUtils.getStringRes(R.string.fiveg_screen_one)
                slides.add(
                    OverviewSlide(
                        "fiveg_overview1.json", R.string.fiveg_overview_title1,
                        R.string.fiveg_overview_desc1, screen1Name
                    )
                )
                val screen2Name = AppUtils.getStringRes(R.string.fiveg_screen_two)
                slides.add(
                    OverviewSlide(
                        "fiveg_overview2.json", R.string.fiveg_overview_title2,
                        R.string.fiveg_overview_desc2, screen2Name
                    )
                )
                val screen3Name = AppUtils.getStringRes(R.string.fiveg_screen_three)
                slides.add(
                    OverviewSlide(
                        "fiveg_overview3.json", R.string.fiveg_overview_title3,
                        R.string.fiveg_overview_desc3, screen3Name
                    )
                )
                val screen4Name = AppUtils.getStringRes(R.string.fiveg_screen_four)
                slides.add(
                    OverviewSlide(
                        "fiveg_overview4.json", R.string.fiveg_overview_title4,
                        R.string.fiveg_overview_desc4, screen4Name
                    )
                )
            }
            // Two pages: positioning first, then band steering.
            SetupGuideType.WIFI_BOOSTER -> {
                val screen1Name = AppUtils.getStringRes(R.string.screen_one_setting_positioning)
                slides.add(
                    OverviewSlide(
                        "wifi_booster_overview_positioning.json",
                        R.string.wifi_booster_setting_positioning_title,
                        R.string.wifi_booster_setting_positioning_body,
                        screen1Name
                    )
                )
                val screen2Name = AppUtils.getStringRes(R.string.screen_two_setting_steering)
                slides.add(
                    OverviewSlide(
                        "wifi_booster_overview_band_steering.json",
                        R.string.wifi_booster_setting_band_steering_title,
                        R.string.wifi_booster_setting_band_steering_body,
                        screen2Name
                    )
                )
            }
            else -> {}
        }
    }
}
