/*
 * Shows the success screen after an add-on is activated, built on the shared result screen. The
 * companion's newInstance, newInstanceWithHeading, create and createWithScreen all end in build.
 * build fills a SUCCESS Result and stores it, with the Apple Music flag, trial flag and screen
 * name, as fragment arguments. onCreateView reads those arguments back, adds an icon-toggle header
 * into the result layout's header container, and keeps the screen name for getLayoutId. Tapping
 * the header label pops the back stack.
 */
package au.com.velnelor.express.moa.entertainment.addons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.IconToggleBinding
import app.databinding2.ResultMessageBinding
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.ImageViewUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class AddOnActivationSuccessFragment : ResultFragment() {

    private var screenName: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val isAppleMusic = getSerializableArgument<Boolean>(DataView.Arg.SECOND)
        // The screen name comes back as a Number and is narrowed with toInt; getLayoutId returns 0
        // until this line has run.
        screenName = (getSerializableArgument<Number>(DataView.Arg.FOURTH) as Number).toInt()
        // The header is inflated with attachToParent true, so it joins headerContainer directly
        // and only binding.root needs returning.
        val headerBinding = DataBindingUtil.inflate<IconToggleBinding>(inflater, R.layout.icon_toggle, (binding as ResultMessageBinding).headerContainer,
            true)
        headerBinding.label.setOnClickListener { onCloseClicked(it) }
        // setEnabled takes the Apple Music flag and setExpanded the trial flag, so the header's
        // look depends on both arguments.
        headerBinding.setEnabled(isAppleMusic)
        val isTrial = getSerializableArgument<Boolean>(DataView.Arg.THIRD)
        headerBinding.setExpanded(isTrial)
        if (isAppleMusic) {
            ImageViewUtils.scaleHeightOnLayout(getHostActivity(), headerBinding.icon, R.dimen.apple_music_logo_scale)
        }
        return binding.root
    }

    private fun onCloseClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    override fun getLayoutId(): Int {
        return screenName
    }

    companion object {

        const val SPAN_COUNT = 8

        @JvmStatic
        @JvmOverloads
        fun newInstance(isAppleMusic: Boolean, isTrial: Boolean): AddOnActivationSuccessFragment {
            return create(isAppleMusic, isTrial)
        }

        @JvmStatic
        @JvmOverloads
        fun newInstanceWithHeading(isAppleMusic: Boolean, isTrial: Boolean, screenName: Int, heading: String?): AddOnActivationSuccessFragment {
            return createWithScreen(isAppleMusic, isTrial, screenName, heading)
        }

        @JvmStatic
        @JvmOverloads
        fun create(isAppleMusic: Boolean, isTrial: Boolean): AddOnActivationSuccessFragment {
            return build(isAppleMusic, isTrial)
        }

        @JvmStatic
        @JvmOverloads
        fun createWithScreen(isAppleMusic: Boolean, isTrial: Boolean, screenName: Int, heading: String?): AddOnActivationSuccessFragment {
            // No message is passed on this path, so build calls setContent with null.
            return build(isAppleMusic, isTrial, screenName, heading, null)
        }

        /**
         * With the defaults, build(true, false) gives a Result with a null heading and null
         * content, the Apple Music background, no icon, no primary button and the
         * add_on_activation_success_title screen name. onCreateView reads the flags and screen
         * name as the SECOND, THIRD and FOURTH arguments, so this withArguments order must stay in
         * step with those reads.
         */
        @JvmStatic
        @JvmOverloads
        fun build(isAppleMusic: Boolean, isTrial: Boolean, screenName: Int = R.string.add_on_activation_success_title,
                  heading: String? = null, message: String? = null): AddOnActivationSuccessFragment {
            val result = Result(Result.ResultType.SUCCESS, heading)
            if (isAppleMusic) {
                result.setBackground(R.drawable.apple_music_background)
                result.setHideIcon(true)
                result.setHidePrimaryButton(true)
            }
            result.setContent(message)
            return AddOnActivationSuccessFragment().withArguments(result, isAppleMusic, isTrial, screenName) as AddOnActivationSuccessFragment
        }

    }

}
