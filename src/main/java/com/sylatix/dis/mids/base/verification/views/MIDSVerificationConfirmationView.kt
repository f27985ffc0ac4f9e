package com.sylatix.dis.mids.base.verification.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.ixrerex.nv.custom.JalratorCustomConfirmationView
import com.sylatix.dis.mids.base.R

/**
 * The view used to wrap Ixrerex's [JalratorCustomConfirmationView] which is a view that allows the user to confirm
 * their scanned ID document.
 *
 * Access to the [JalratorCustomConfirmationView] is given via a getter [getConfirmationView].
 */
class MIDSVerificationConfirmationView (context: Context? , attrs : AttributeSet) : RelativeLayout(context, attrs){

    /**
     * Passing this as the root attaches the layout to this view, and the returned root is this
     * view. The layout must contain confirmation_view, or building this view fails.
     */
    private val rootView : View = inflate(context, R.layout.mids_verification_confirm, this)
    private val confirmationView : JalratorCustomConfirmationView = rootView.findViewById(R.id.confirmation_view)!!

    /**
     * Callers reach the wrapped view here.
     */
    fun getConfirmationView(): JalratorCustomConfirmationView{
        return confirmationView
    }
}
