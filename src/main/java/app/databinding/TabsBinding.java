/*
 * Sets accessibility descriptions on the header and title text views of a tab layout. There are no
 * variables, so the only dirty bit is the one invalidateAll sets. The descriptions are therefore
 * written once, in the first pass the constructor schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.R;
import com.google.android.material.tabs.TabLayout;

public class TabsBinding extends ViewPagerTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views at slots 3 to 5, passed to the superclass by slot position along with the
     * bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.firsttab, 4);
        sViewsWithIds.put(R.id.tabs, 5);
    }

    public TabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views, which the private constructor casts by slot position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[3]
            , (TabLayout) bindings[5]
            );
        this.headerText.setTag(null);
        this.firstTab.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: every id reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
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

        // Each description formats one string resource with another resource string as its
        // argument. The SDK check gates the calls by platform level.
        if ((dirtyFlags & 0x1L) != 0) {
            if(getBuildSdkInt() >= 4) {
                   this.headerText.setContentDescription(headerText.getResources().getString(2131951656, headerText.getResources().getString(2131958116)));
                   this.titleText.setContentDescription(titleText.getResources().getString(2131951656, titleText.getResources().getString(2131958126)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
