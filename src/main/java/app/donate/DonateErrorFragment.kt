/*
 * Shows the donation failure screen: a companion factory packs a failure Result into the
 * fragment's arguments, and onCreateView builds on the base view by tinting the host activity and
 * adding a tappable label to its header.
 */
package app.donate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.LabelBinding
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils

class DonateErrorFragment : ResultFragment() {

    companion object {
        fun create() : DonateErrorFragment {
            // The Result is a failure with an empty message, the frame colour as its background,
            // and its icon and primary button hidden.
            return Result(Result.ResultType.FAILURE, "").apply {
                background = R.color.bg_frame
                isHideIcon = true
                isHidePrimaryButton = true
            }.let { DonateErrorFragment().withArguments<DonateErrorFragment>(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view must be created first, because binding.headerContainer and binding.root
        // come from it.
        super.onCreateView(inflater, container, savedInstanceState)
        getHostActivity<BaseViewActivity<*, *, *>>()?.apply {
            setBackgroundDrawable2(ColorDrawable(AppUtils.getColor(R.color.bg_frame)))
        }
        // Passing true attaches the label layout under the header container, so its binding is
        // kept only to wire the tap.
        DataBindingUtil.inflate<LabelBinding>(inflater, R.layout.fragment_donate_error, binding.headerContainer, true).apply {
            label.setOnClickListener {
                notifyWindowAttached()
            }
        }
        return binding.root
    }

    override fun getDefaultMessage(): Int {
        return R.string.label_default_generic_error
    }
}
