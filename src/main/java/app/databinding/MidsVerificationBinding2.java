/*
 * Drives the visibility of a scan view, a confirmation view and a nested constraint layout from a
 * processing flag and a ReauthAction. setProcessing and setReauthAction each set a dirty bit and
 * request a rebind. executeBindings then shows the scan and confirmation views together whenever
 * processing is true, and shows the nested layout only when the action is SHARE_ID.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.ReauthAction;


import com.sylatix.dis.mids.base.verification.views.MIDSVerificationConfirmationView;
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationScanView;

public class MidsVerificationBinding2 extends MidsVerificationBinding {

    private boolean mShareIdEnabled;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views are found by resource id into slots 4 to 9. They receive no data here; they
        // are only passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363763, 4);
        sViewsWithIds.put(2131363762, 5);
        sViewsWithIds.put(2131363764, 6);
        sViewsWithIds.put(2131363765, 7);
        sViewsWithIds.put(2131363664, 8);
        sViewsWithIds.put(2131363663, 9);
    }
    private final ConstraintLayout mboundView0;

    public MidsVerificationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MidsVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Slots 9 and 8 are the two buttons; slots 1, 2 and 3 are the
        // tagged scan view, confirmation view and root layout used in executeBindings.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (MIDSVerificationConfirmationView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (MIDSVerificationScanView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmationView.setTag(null);
        this.rootLayout.setTag(null);
        this.scanView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Both masks in executeBindings, 0xa and 0xc, include
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The Boolean casts are unboxed by the setters, so a null value for id 722 or 640 throws
        // NullPointerException. Unknown ids return false.
        if (722 == variableId) {
            setShareIdEnabled((Boolean) variable);
        }
        else if (640 == variableId) {
            setProcessing((Boolean) variable);
        }
        else if (614 == variableId) {
            setReauthAction((ReauthAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareIdEnabled(boolean ShareIdEnabled) {
        this.mShareIdEnabled = ShareIdEnabled;
    }
    @Override
    public void setProcessing(boolean Processing) {
        this.processing = Processing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(640);
        super.requestRebind();
    }
    @Override
    public void setReauthAction(ReauthAction ReauthAction) {
        this.reauthAction = ReauthAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(614);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean processing = this.processing;
        ReauthAction reauthAction = this.reauthAction;
        boolean reauthActionShareId = false;

        // 0xc is the reauthAction bit 0x4 plus full 0x8. The action is compared by reference with
        // SHARE_ID, and a null action leaves the flag false, which hides the layout.
        if ((dirtyFlags & 0xcL) != 0 && reauthAction == ReauthAction.SHARE_ID) {
            reauthActionShareId = true;
        }
        // 0xa is the processing bit 0x2 plus full. Both views get the same visibility, so they are
        // always shown or hidden together.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.setVisible(this.confirmationView, processing);
            ViewBindingAdapters.setVisible(this.scanView, processing);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, reauthActionShareId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): processing
        flag 2 (0x4L): reauthAction
        flag 3 (0x8L): null
    flag mapping end*/
}
