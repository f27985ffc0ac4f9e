/*
 * Hosts the talk and text navigation graph, starting at the selector fragment with the AddOn
 * passed in as its first argument. When a successful ResultFragment attaches, the activity closes.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn

class IntlTalkTextActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun getDefaultMessage() = 2131954579

    public override fun createNavGraph() = NavGraphDetails(
        R.navigation.intl_talk_text_graph,
        R.id.intlTalkTextSelectorFragment,
        IntlTalkTextFragmentArgs.Builder(getArgument(DataView.Arg.FIRST) as AddOn).build().toBundle()
    )

    override fun onFragmentAttached(f: Fragment?) {
        // On a successful result, the event is logged and the activity finishes instead of showing
        // the fragment. Every other fragment goes to the default handling.
        if (f is ResultFragment && f.getResultType() === Result.ResultType.SUCCESS) {
            BaseAnalytics.logEventWithValues(2131953371, 2131953209, 2131952475)
            finish()
        } else {
            super.onFragmentAttached(f)
        }
    }
}
