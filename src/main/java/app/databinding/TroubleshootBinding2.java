/*
 * Binds a troubleshooting type onto a single ImageContentView that is itself the root. The view
 * receives the type's icon resource, its label as the title, and a content description formatted
 * from that label. setTroubleshootType sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * pushes all three values whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootType;

public class TroubleshootBinding2 extends TroubleshootBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final au.com.velnelor.express.views.layouts.ImageContentView imageView;

    /**
     * Every bit is set until invalidateAll narrows it to 0x2, so hasPendingBindings is true from
     * creation.
     */
    private long mDirtyFlags = -0x1L;

    public TroubleshootBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TroubleshootBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* 0 pending bindings... */);
this.imageView = (au.com.velnelor.express.views.layouts.ImageContentView) bindings[0];
this.imageView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 813 matches the id setTroubleshootType reports. Other ids return false, and a value
        // of the wrong type throws at the cast.
        if (813 == variableId) {
            setTroubleshootType((TroubleshootType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTroubleshootType(TroubleshootType TroubleshootType) {
        this.mTroubleshootType = TroubleshootType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(813);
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
            // Snapshot and clear under the lock, so a setter call during this pass sets 0x1 again
            // and requests another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootType troubleshootType = mTroubleshootType;
        int troubleshootTypeIconResource = 0;
        java.lang.String troubleshootTypeTitle = null;
        java.lang.String troubleshootTypeTitleImageViewContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null type the icon resource stays 0 and the title stays null, and the
                    // content description is still formatted with a null argument.
                    if (troubleshootType != null) {
                        // read troubleshootType.iconResource
                        troubleshootTypeIconResource = troubleshootType.getIcon();
                        // read troubleshootType.title
                        troubleshootTypeTitle = troubleshootType.getLabel();
                    }


                    // content description built from troubleshootType.title
                    troubleshootTypeTitleImageViewContentDescription = imageView.getResources().getString(2131951656, troubleshootTypeTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(troubleshootTypeTitleImageViewContentDescription);
            }
            // Icon and title are set on every pass the mask lets through, outside the SDK check,
            // while the content description depends on that check.
            this.imageView.setIconResource(troubleshootTypeIconResource);
            this.imageView.setTitle(troubleshootTypeTitle);
        }
    }
}
