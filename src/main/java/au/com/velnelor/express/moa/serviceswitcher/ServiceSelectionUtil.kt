/*
 * Holds process-wide state for service switching: the wrapped services list filled by the
 * selection activity, and a flag that limits the secondary-account banner to one showing. It also
 * defines the screen modes, passed between screens by name, and the service groups whose ordinals
 * the adapter uses as view types.
 */
package au.com.velnelor.express.moa.serviceswitcher

import android.view.View
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.model.MultiServiceWrapper
import com.google.android.material.snackbar.Snackbar

object ServiceSelectionUtil {
    /**
     * Null until the selection activity builds its graph.
     */
    var services: List<MultiServiceWrapper>? = null
    /**
     * Nothing here resets it, so the banner appears at most once per process.
     */
    private var bannerShown: Boolean = false

    /**
     * Shown only for secondary accounts; the banner stays until dismissed, and tapping its button
     * logs analytics before running the action.
     */
    fun showBanner(view: View, action: () -> Unit) {
        if (MyAccountAuth.isSecondaryAccount() && !bannerShown) {
            bannerShown = true
            val builder = SnackbarHelper.Builder(view, R.string.banner_secondary_account_text,
                    R.string.banner_secondary_account_sub_text)
                    .setPrimaryAction(R.string.got_it) {
                        BaseAnalytics.logEventWithValues(R.string.service_switcher_secondary,
                                R.string.analytics_event_primary_action_clicked,
                                R.string.account_switcher_no_services_msgtopic)
                        action.invoke()
                    }.setEventLabelRes(R.string.service_switcher_secondary,
                            R.string.account_switcher_no_services_msgtopic)
                    .setDuration(Snackbar.LENGTH_INDEFINITE)
                    .setImage(R.drawable.ic_no_internet)
            builder.show()
        }
    }

    /**
     * Each mode carries page title, header and message resources; 0 means no message.
     */
    enum class ScreenInfo(val pageTitle: Int, private val header: Int, private val message: Int) {
        FULL_SCREEN(R.string.account_selection_title, R.string.my_services, 0),
        LINKED_SERVICES_VIEW(R.string.linked_bills_title_menu, R.string.linked_services_title,
                R.string.linked_bills_header_lowercase),
        LINKED_SERVICES_BILL(R.string.linked_bills_title_menu, R.string.linked_services_title,
                R.string.linked_services_header_lowercase),
        WIDGET(R.string.my_services, R.string.my_services, 0);
    }

    /**
     * Ordinal order is the adapter's view type mapping, so reordering entries changes it.
     */
    enum class ServiceGroup { ACCOUNT, PENDING, PREPAID, FAMILY }
}
