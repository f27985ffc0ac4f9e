/*
 * Shows a success result screen with its icon hidden and one primary button, and places a custom
 * header layout above the standard result content.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils

class IntlTalkTextNoOptionsFragment : ResultFragment() {

    override fun getScreenName(): String = AppUtils.getStringRes(2131957516)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Result arguments are attached before super.onCreateView, and binding is only read
        // after that call has returned.
        withArguments<ResultFragment>(Result(Result.ResultType.SUCCESS, null).apply {
            setPrimaryButton(2131952475)
            setHideIcon(true)
        })

        val content = super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is true, so the header is added inside headerContainer, the returned
        // binding is not kept, and content stays the returned root view.
        DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.view_intl_talk_text_result_no_options,
            binding.headerContainer,
            true
        )

        return content
    }
}
