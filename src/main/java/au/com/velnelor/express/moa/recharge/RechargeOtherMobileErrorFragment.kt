/*
 * Shows a failure result screen for recharging another mobile number. It has no icon and no
 * primary button, and the recharge_other_error text is its default message. create packs the
 * Result into the fragment's arguments. onCreateView lets the base ResultFragment build its layout
 * and then adds this screen's own layout inside the base header container.
 */
package au.com.velnelor.express.moa.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.databinding.ItemRowBinding

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment

class RechargeOtherMobileErrorFragment : ResultFragment() {

    override fun getDefaultMessage(): Int = R.string.recharge_other_error

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call must run first, because it creates the binding whose headerContainer and
        // root are used below.
        super.onCreateView(inflater, container, savedInstanceState)
        // The attach flag is true, so the inflated layout becomes a child of headerContainer, and
        // binding.root is the view that gets returned.
        DataBindingUtil.inflate<ItemRowBinding>(inflater, R.layout.fragment_recharge_other_mobile_error, binding.headerContainer, true)
                .run {
                    titleView.setOnClickListener {
                        notifyWindowAttached()
                    }
                }
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.string.recharge_other_error
    }

    companion object {
        @JvmStatic
        fun create(): RechargeOtherMobileErrorFragment {
            // The result has no content, so the screen relies on getDefaultMessage for its text.
            val result = Result(Result.ResultType.FAILURE, null)

            result.content = null

            result.setHideIcon(true)
            result.setHidePrimaryButton(true)

            return RechargeOtherMobileErrorFragment().withArguments<RechargeOtherMobileErrorFragment>(result)
        }
    }
}
