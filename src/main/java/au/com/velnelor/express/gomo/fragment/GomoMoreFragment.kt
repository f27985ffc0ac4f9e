/*
 * Builds a menu from the main menu items and routes each selection. SIM activation opens an eSIM
 * chooser or SimActivationActivity, three items open a web link after logging an analytics event,
 * and messaging logs an event and sends a default message. Any other id falls through to
 * MenuFragment.
 */
package au.com.velnelor.express.gomo.fragment

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.ActivationMenuHelper
import au.com.velnelor.express.moa.activation.SimActivationActivity
import au.com.velnelor.express.moa.fragment.MenuFragment
import au.com.velnelor.express.moa.main.LandingActivity
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import app.featureflags.FeatureGates
import java.util.ArrayList
import app.navigation.MainMenuNavigation

class GomoMoreFragment : MenuFragment() {

    override fun getMenus(): ArrayList<Menu> {
        return MainMenuNavigation.getMainMenuItems();
    }

    override fun getDefaultMessage(): Int {
        return 2131956328;
    }

    override fun openMenuTarget(id: Int) {
        // Ids are matched against each Menu entry's getOrdinal() value.
        if (id == Menu.ACTIVATE_PREPAID_SIM.getOrdinal()) {
            onActivatePrepaidSim();
        } else {
            val url: Int;
            val linkText: Int;

            if (id == Menu.CHECK_NETWORK_STATUS.getOrdinal()) {
                url = 2131958242;
                linkText = 2131956033;
            } else if (id == Menu.FAQS.getOrdinal()) {
                url = 2131956020;
                linkText = 2131956041;
            } else if (id == Menu.MESSAGE_US.getOrdinal()) {
                BaseAnalytics.logEventWithValues(2131953426, 2131953348, 2131956055);
                sendDefaultMessage();
                // Returns early because this branch sets no url and opens no link.
                return;
            } else if (id == Menu.PRIVACY_POLICY.getOrdinal()) {
                url = 2131956110;
                linkText = 2131956075;
            } else {
                // Returning skips openLink, since url and linkText are unset for ids the base
                // class handles.
                super.openMenuTarget(id);
                return;
            }

            openLink(url, linkText);
        }
    }

    private fun onActivatePrepaidSim() {
        // The eSIM menu appears only when the device supports eSIM and at least one of the two
        // activation gates is on. Otherwise the SimActivationActivity flow starts.
        if (EsimUtil.isEsimSupported &&
            (FeatureGates.isEsimPrepaidActivationOn() || FeatureGates.isEsimGomoPrepaidActivationOn())
        ) {
            ActivationMenuHelper.showMenu(hostActivity, childFragmentManager, 2131951839) {
                (hostActivity as? LandingActivity)?.openEsimInfo()
            }
        } else {
            BaseAnalytics.logEventWithValues(2131953440, 2131953209, 2131952444);
            hostActivity?.startActivityWithArgs(SimActivationActivity::class.java);
        }
    }

    private fun openLink(linkId: Int, analyticsId: Int) {
        BaseAnalytics.logEventWithValues(2131953426, 2131953348, analyticsId);
        // Analytics uses the same category and action as the message item, and the link id is
        // resolved to a string before it opens.
        AppUtils.openUrl(context, AppUtils.getStringRes(linkId));
    }

    override fun getScreenId(): Int {
        return 2131953426;
    }
}
