/*
 * Hosts the support screen: on a fresh start it shows a SupportFragment, built with the FIRST
 * argument as its deep link when present; on recreation it adds nothing, so restored fragments
 * stay.
 */
package au.com.velnelor.express.moa.support

import android.os.Bundle
import au.com.velnelor.express.general.ui.DataView
import app.menu3.NavActionHandler
import fragments.AppBaseActivity

class SupportActivity : AppBaseActivity(), NavActionHandler {

    override fun getLayoutId(): Int = 0

    override fun getDefaultMessage(): Int = R.string.welcome_hub_latest_description

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState ?: run {
            showFragment(getArgument<Int>(DataView.Arg.FIRST)?.let {  SupportFragment.createWithDeepLink(it) }
                ?: SupportFragment.create())
        }
    }
}
