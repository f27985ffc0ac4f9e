/*
 * Binds one boolean, searchEnabled, to the visibility of five views in a search list and enables
 * the results list on a full rebind. setSearchEnabled stores the value, sets bit 0x1 under the
 * lock and requests a rebind. executeBindings takes and clears the flags and applies visibility
 * when that bit or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

public class SearchListBinding2 extends SearchListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The search and search_text views have no binding expressions, so they are mapped by id
        // to slots 7 and 8 for mapBindings to fill.
        sViewsWithIds.put(app.R.id.search, 7);
        sViewsWithIds.put(app.R.id.search_text, 8);
    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * Bit 0x1 is searchEnabled and 0x2 a full rebind. The starting -1 is replaced by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight of the nine slots go to the superclass. Only the root layout at slot 0 is held in
        // this class.
        super(bindingComponent, root, 0, (android.widget.ListView) bindings[6], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.EditText) bindings[8], (android.widget.ImageView) bindings[5]);
        // Unlike the other views, the results list is given a tag from a string resource instead
        // of having its tag cleared to null.
        this.resultsList.setTag(this.resultsList.getResources().getString(2131958250));
        this.clearIcon.setTag(null);
        this.footerView.setTag(null);
        this.emptyView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchIcon.setTag(null);
        this.closeIcon.setTag(null);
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
        // Only id 715 is accepted, and its value is unboxed to a primitive boolean. Other ids
        // return false and change nothing.
        if (715 == variableId) {
            setSearchEnabled((boolean) variable);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a change made during this pass sets bit 0x1 again
        // and is applied by the next pass.
        boolean searchEnabledGet = mSearchEnabled;


        // Mask 0x3 updates all five views together, so they always receive the same value. For
        // example, searchEnabled false passes false to every one of them.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.clearIcon, searchEnabledGet);
            ViewBindingAdapters.setVisible(this.footerView, searchEnabledGet);
            ViewBindingAdapters.setVisible(this.emptyView, searchEnabledGet);
            ViewBindingAdapters.setVisible(this.searchIcon, searchEnabledGet);
            ViewBindingAdapters.setVisible(this.closeIcon, searchEnabledGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Enabling the list uses no variable, so it runs only on a full rebind, such as the
            // one the constructor triggers.
            ViewVisibilityUtils.setViewEnabled(this.resultsList, true);
        }
    }

    @Override
    public void setSearchEnabled(boolean SearchEnabled) {
        this.mSearchEnabled = SearchEnabled;
        synchronized(this) {
            // The bit is set under the lock that executeBindings takes, and the rebind request
            // follows, so the new value is applied in a later pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(715);
        super.requestRebind();
    }
}
