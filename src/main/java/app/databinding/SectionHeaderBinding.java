/*
 * Concrete binding for a section header: it maps the layout's views into DetailBaseBinding and, on
 * rebind, writes a formatted title into titleView and passes collapsed to
 * ViewBindingAdapters.setVisible for the badge container. Each setter, called directly or through
 * setVariable, stores its value, sets a dirty bit, notifies property listeners and requests a
 * rebind. Bit 0x1 belongs to title, 0x2 to collapsed and 0x4 to full invalidation. executeBindings
 * later takes the bits and updates only the views whose inputs changed.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

public class SectionHeaderBinding extends DetailBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 11 are the views found by id. Slots 0 to 2 are the root container, the badge
        // container and the view passed eighth to the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.com.velnelor.express.R.id.splitter, 3);
        sViewsWithIds.put(au.com.velnelor.express.R.id.guidelineEnd, 4);
        sViewsWithIds.put(au.com.velnelor.express.R.id.tabRow, 5);
        sViewsWithIds.put(au.com.velnelor.express.R.id.guidelineStart, 6);
        sViewsWithIds.put(au.com.velnelor.express.R.id.tertiarySplitter, 7);
        sViewsWithIds.put(au.com.velnelor.express.R.id.topGuideline, 8);
        sViewsWithIds.put(au.com.velnelor.express.R.id.bottomGuideline, 9);
        sViewsWithIds.put(au.com.velnelor.express.R.id.secondarySplitter, 10);
        sViewsWithIds.put(au.com.velnelor.express.R.id.badgeCount, 11);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout container;
    private final android.widget.RelativeLayout badgeContainer;

    public SectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.badgeContainer = (android.widget.RelativeLayout) bindings[1];
        this.badgeContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first rebind reaches both bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both executeBindings masks (0x5 for the title and 0x6 for the
                // badge), so a full invalidation updates both views.
                mDirtyFlags = 0x4L;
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
        // 227 and 267 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing. The (boolean) cast unboxes, so passing null for 267
        // throws.
        if (227 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (267 == variableId) {
            setCollapsed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // title.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setCollapsed(boolean Collapsed) {
        this.collapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter running during this pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGetResourcesGetStringTitle = null;
        java.lang.String title = this.title;
        boolean collapsed = this.collapsed;

        // Example: after only setCollapsed(true) the mask is 0x2. Because 0x2 & 0x5 is 0, the
        // title is skipped, while 0x2 & 0x6 is non-zero, so the badge visibility updates.
        if ((dirtyFlags & 0x5L) != 0) {
            titleGetResourcesGetStringTitle = this.titleView.getResources().getString(2131956464, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.badgeContainer, collapsed);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.titleView, titleGetResourcesGetStringTitle, null);
        }
    }
}
