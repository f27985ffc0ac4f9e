/*
 * Binds a title and a subtitle into two TextViews inside a LinearLayout and, on a full rebind,
 * sets a content description on the inherited textView. Setters record a dirty bit and request a
 * rebind, and executeBindings updates only the TextView whose string changed unless a full
 * invalidation is pending. The static table maps the view with id subtitle to slot 4 of the
 * binding array, which the constructor passes to the superclass as a Button.
 */
package app.databinding;

import android.view.View;

public class PrimaryTextBinding extends DualTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * 0x1 is the subtitle, 0x2 the title and 0x4 a full invalidation; the constructor's
     * invalidateAll replaces the -1L start with 0x4.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    private final android.widget.TextView primaryView;
    @androidx.annotation.NonNull
    private final android.widget.TextView secondaryView;

    public PrimaryTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are five slots: 0 is the root, 1 and 2 are primaryView and secondaryView, 3 is a
        // TextView and 4 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PrimaryTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.primaryView = (android.widget.TextView) bindings[1];
        this.primaryView.setTag(null);
        this.secondaryView = (android.widget.TextView) bindings[2];
        this.secondaryView.setTag(null);
        // textView is inherited and not assigned in this class, yet its tag is cleared here along
        // with the others.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Subtitle uses 225 and title uses 22, the same ids their setters pass to
        // notifyPropertyChanged.
        if (225 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@androidx.annotation.Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;

        // 0x6 is the title bit plus full invalidation and 0x5 the subtitle bit plus full
        // invalidation; for example, setTitle alone gives 0x2, which updates primaryView but
        // leaves secondaryView.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryView, subtitle);
        }
        // Only a full invalidation reaches this branch, since neither setter sets bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            // The content description is a formatted string resource that takes a second resource
            // string as its argument, applied only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(this.textView.getResources().getString(2131951659, this.textView.getResources().getString(2131955160)));
            }
        }
    }

    static {
        // This static block sits at the end of the class but still runs during class
        // initialisation, before any constructor reads sIncludes or sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id subtitle in slot 4, which is how mapBindings finds the view that
        // is passed up as a Button.
        sViewsWithIds.put(R.id.subtitle, 4);
    }
}
