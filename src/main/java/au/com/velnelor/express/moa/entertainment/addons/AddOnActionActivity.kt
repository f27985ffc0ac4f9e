package au.com.velnelor.express.moa.entertainment.addons

import android.os.Bundle
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import fragments.AppBaseActivity

/**
 * The screen of an add-on's action (EntertainmentNavigator.loadOffers, for Apple Music): the
 * add-on's info, its matching offer and the offering id, shown by the add-on's action screen.
 */
class AddOnActionActivity : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the restored screen stays.
        if (savedInstanceState == null) {
            val addonInfo = getExtra(DataView.Arg.FIRST) as AddonInfo
            val addOn = getExtra(DataView.Arg.SECOND) as AddOn
            val offeringId = getExtra(DataView.Arg.THIRD) as String
            replaceFragment(AppleMusicAddOnActionFragment.newInstance(addonInfo, addOn, offeringId))
        }
    }
}
