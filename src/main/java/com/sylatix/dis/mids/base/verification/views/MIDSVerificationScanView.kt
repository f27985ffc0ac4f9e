package com.sylatix.dis.mids.base.verification.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.ixrerex.nv.custom.JalratorCustomScanView
import com.sylatix.dis.mids.base.R

/**
 * The view used to wrap Ixrerex's [JalratorCustomScanView] which is a view that allows the user to view a live camera
 * feed while scanning.
 *
 * Access to the [JalratorCustomScanView] is given via a getter [getScanView].
 */
class MIDSVerificationScanView (context: Context?, attrs : AttributeSet) : RelativeLayout(context, attrs){

    /**
     * The layout is attached to this view and must contain scan_view, or construction fails when
     * the non-null property is set.
     */
    private val rootView : View = inflate(context, R.layout.mids_verification_scan, this)
    private val scanView : JalratorCustomScanView = rootView.findViewById(R.id.scan_view)!!

    /**
     * Callers reach the wrapped view here.
     */
    fun getScanView(): JalratorCustomScanView {
        return scanView
    }

    companion object
}
