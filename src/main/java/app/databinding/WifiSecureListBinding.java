/*
 * Shows a list of malicious-event entries and two count lines. setSecureState stores the adapter
 * and sets bit 0x1, setCount stores an Integer and sets bit 0x2, and invalidateAll sets the
 * initial bit 0x4. executeBindings attaches the adapter to recyclerView when 0x1 or 0x4 is
 * pending. When 0x2 or 0x4 is pending, it formats the count and half the count into the title, the
 * subtitle and the list layout's content description.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;

public class WifiSecureListBinding extends WifiSecureBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout listLayout;
    @NonNull
    private final android.widget.LinearLayout summaryLayout;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView titleText;

    public WifiSecureListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the summary layout, 1 the list layout, 2 the title, 3 the
        // subtitle and 4 the RecyclerView passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private WifiSecureListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.summaryLayout = (android.widget.LinearLayout) bindings[0];
        this.summaryLayout.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x5 and 0x6, so the first pass sets the adapter and all
            // the texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setSecureState((au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter) variable);
        }
        else if (798 == variableId) {
            // A null Integer is stored as is. executeBindings then treats it as 0 when computing
            // the half count.
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSecureState(@Nullable au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter SecureState) {
        this.secureState = SecureState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(798);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter SecureState = this.secureState;
        java.lang.Integer Count = this.count;

        int halfCount = 0;
        java.lang.String countText = null;
        java.lang.String halfCountText = null;
        java.lang.String listContentDescription = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // countText receives the raw Integer, which may be null. safeUnbox turns a null
                // count into 0 and the division truncates, so count 7 gives halfCount 3 and a null
                // count gives 0.
                countText = AppUtils.getStringRes(2131952695, Count);
                // read safeUnbox(count) / 2
                halfCount = androidx.databinding.ViewDataBinding.safeUnbox(Count) / 2;
                // For count 7, format resource 2131958888 receives 3 and then 7.
                listContentDescription = AppUtils.getStringRes(2131958888, halfCount, Count);
                // The title shows the half count and the subtitle the full count, both formatted
                // through resource 2131952695.
                halfCountText = AppUtils.getStringRes(2131952695, halfCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 means only a new adapter or the initial pass replaces the RecyclerView
            // adapter. A count change leaves the adapter alone.
            this.recyclerView.setAdapter(SecureState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The content description is set only when getBuildSdkInt() is at least 4. The two
            // text updates below run regardless.
            if (getBuildSdkInt() >= 4) {
                this.listLayout.setContentDescription(listContentDescription);
            }

            TextViewBindingAdapter.setText(this.titleText, halfCountText);
            TextViewBindingAdapter.setText(this.subtitleText, countText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secureState
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
}
