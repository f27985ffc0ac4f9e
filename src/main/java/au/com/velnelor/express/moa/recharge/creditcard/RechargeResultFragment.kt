/*
 * Shows the outcome of a recharge as a result screen. The factories build a Result and pass it in
 * as the fragment's arguments. On view creation the error code is recovered from the result's
 * heading and content. That code decides whether the extra details view inflated into the header
 * reacts to clicks.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.databinding.ClickableBinding
import app.databinding2.ResultMessageBinding
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils

class RechargeResultFragment : ResultFragment() {

    companion object {

        @JvmStatic
        fun newInstance(resultType: Result.ResultType,
                        @StringRes heading: Int,
                        @StringRes body: Int): RechargeResultFragment {
            // The body is set as content before the Result is wrapped, so it goes into the
            // arguments.
            return Result(resultType, heading).apply { setContent(body) } .let{ newInstanceFromResult(it) }
        }

        @JvmStatic
        fun newInstanceFromResult(result: Result): RechargeResultFragment = RechargeResultFragment().withArguments(result)

        @JvmStatic
        fun newInstanceForError(errorCode: RechargeBaseViewModel.ErrorCode): RechargeResultFragment {
            val result = Result(errorCode.resultType, errorCode.errorTitle )
            // Only the card-protected error swaps the icon and adds a secondary button with its
            // own caption.
            if ( errorCode == RechargeBaseViewModel.ErrorCode.CARD_PROTECTED_ERROR ){
                result.setCustomIcon( 2131231259 )
                result.secondaryButtonCaption = AppUtils.getStringRes(R.string.security_learn_title )
                result.setSecondaryButton( AppUtils.getStringRes(R.string.security_learn_more ) )
            }

            // Every error code gets its message as content, after any special setup above.
            result.setContent(errorCode.errorMessage)
            return newInstanceFromResult(result)
        }
    }

    override fun getMessagingQueueType(): MessagingQueueType = MessagingQueueType.MOBILE_GENERAL

    /**
     * SUCCESS picks one screen name, and any other type picks the other.
     */
    override fun getScreenName() =  AppUtils.getStringRes(if (result.type == Result.ResultType.SUCCESS) 2131957847 else 2131957846)

    override fun getMessageId(): Int {
        return R.string.msg_id_recharge_request_failed

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the Result is kept in the arguments, so the error code is found again by matching
        // heading and content.
        val errorCode = RechargeBaseViewModel.ErrorCode.fromTitleAndMessage(result.heading, result.content)
        // The view is attached into headerContainer at once, and the cast throws
        // ClassCastException if binding is another type.
        val cb = DataBindingUtil.inflate<ClickableBinding>(LayoutInflater.from(context),
                R.layout.layout_result_details,
                (binding as ResultMessageBinding).headerContainer,
                true)

        // Only BACKEND_ERROR makes the details clickable, and a click notifies that the fragment
        // is detached.
        if (errorCode == RechargeBaseViewModel.ErrorCode.BACKEND_ERROR){
            cb.isEnabled = true
            cb.clickListener = View.OnClickListener { v -> onActionClick(v) }
        }
    }

    private fun onActionClick(v: View){
        notifyFragmentDetached()
    }
}
