/*
 * A static usage screen defined entirely by its title, subtitle and layout resources. It takes no
 * arguments and has no view logic, so newInstance just constructs it.
 */
package app.usage

import app.R
import app.databinding.FlagBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import fragments.BaseFragment
import kotlin.jvm.JvmStatic

internal class UsageSummaryFragment : BaseFragment<Void, BaseVoidPresenter, FlagBinding>() {

    override fun getTitleResId(): Int {

        return R.string.title_data_usage
    }

    override fun getLayoutResId(): Int {

        return R.layout.fragment_usage_warning
    }

    override fun getSubtitleResId(): Int {

        return R.string.description_roaming
    }

    companion object {

        @JvmStatic
        fun newInstance(): UsageSummaryFragment {

            return UsageSummaryFragment()
        }
    }
}
