/*
 * Binds a custom info box inside a linear-layout container. The heading and link text depend on
 * whether the service is prepaid, and the container's visibility depends on whether the device is
 * roaming without Wi-Fi. Both are read only during a full refresh, so a change in either shows
 * only after invalidateAll. The click listener is the one settable variable and is rebound
 * whenever it changes.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoBoxBinding9 extends InfoBoxBinding8  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;

    public InfoBoxBinding9(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: slot 0 is the container root and slot 1 is the info box handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InfoBoxBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (au.com.velnelor.express.views.layouts.InfoBoxView) bindings[1]
            );
        this.infoBox.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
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
        // Only id 115 is accepted, as the click listener; any other id returns false.
        if (115 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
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
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String serviceIsPrepaidLinkText = null;
        java.lang.String serviceIsPrepaidHeading = null;

        // Entered only on a full refresh, because 0x2 is the full-refresh bit.
        if ((dirtyFlags & 0x2L) != 0) {

                // read au.com.velnelor.express.moa.util.Service.isPrepaid()
                boolean serviceIsPrepaid = au.com.velnelor.express.moa.util.Service.isPrepaid();
            // These extra bits record which prepaid branch was taken; nothing later in this pass
            // reads them.
            if((dirtyFlags & 0x2L) != 0) {
                if(serviceIsPrepaid) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // Both strings are chosen from the same prepaid result, so the heading and link
                // text always come from the same branch: one pair of resources when prepaid, the
                // other pair otherwise.
                serviceIsPrepaidHeading = infoBox.getResources().getString(serviceIsPrepaid ? 2131958641 : 2131958640);
                serviceIsPrepaidLinkText = ((serviceIsPrepaid) ? (infoBox.getResources().getString(2131958643)) : (infoBox.getResources().getString(2131958642)));
            }
        if ((dirtyFlags & 0x2L) != 0) {
            this.infoBox.setLinkText(serviceIsPrepaidLinkText);
            this.infoBox.setHeading(serviceIsPrepaidHeading);
            // The roaming state is read once at bind time rather than observed, so the container
            // does not react to later changes until the next full refresh.
            ViewBindingAdapters.setVisible(this.container, network.NetworkState.isRoamingWithoutWifi());
        }
        // 0x3 rebinds the listener after setClickListener or a full refresh, passing null through
        // if no listener was set.
        if ((dirtyFlags & 0x3L) != 0) {
            au.com.velnelor.express.views.layouts.InfoBoxView.bindLinkClick(this.infoBox, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
        flag 2 (0x4L): !Service.isPrepaid()
        flag 3 (0x8L): Service.isPrepaid()
        flag 4 (0x10L): !Service.isPrepaid()
        flag 5 (0x20L): Service.isPrepaid()
    flag mapping end*/
}
