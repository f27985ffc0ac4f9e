/*
 * Binds a tabbed page header. The constructor maps seven views, four of them by id, into the
 * superclass's button, text, pager, tab layout and layout fields. There are no variables.
 * invalidateAll sets bit 0x1, and the next executeBindings pass sets content descriptions on the
 * title and subtitle from resource strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.R;

public class TabsLayoutBinding extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four ids fill slots 3 to 6, and slots 0 to 2 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoutButton, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.tabsLayout, 5);
        sViewsWithIds.put(R.id.thirdButton, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public TabsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional for the superclass constructor: slot 6 is a button, 2 a text
        // view, 4 the pager, 1 a text view, 5 the tab layout and 3 a relative layout.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (TextView) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (TextView) bindings[1]
                , (TabLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
        );
        // Title and subtitle are the only views executeBindings writes. Their binding tags are
        // cleared here, along with the root's.
        this.title.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since there are no variables to track.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets this bit. Each description formats one resource string with
        // another resource string as its argument.
        if ((dirtyFlags & 0x1L) != 0) {

            // View.setContentDescription was added in API level 4; this check keeps it from being
            // called below that level.
            if (getBuildSdkInt() >= 4) {
                this.title.setContentDescription(this.title.getResources().getString(2131951656, this.title.getResources().getString(2131952477)));
                this.subtitle.setContentDescription(this.subtitle.getResources().getString(2131951658, this.subtitle.getResources().getString(2131955166)));
            }
        }
    }
}
