/*
 * Binds a single String, mHeading, to the TextView that is also the layout root. setHeading stores
 * the value, sets bit 0x1 and requests a rebind. executeBindings then writes the text whenever
 * that bit or the full-rebind bit 0x2 is set. setVariable accepts no id, so the heading can only
 * be set through setHeading.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout heading (a section heading of the rate finder's country list): the root text
 * shows heading.
 */
public class HeadingBindingImpl extends HeadingBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    private long mDirtyFlags = -1L;

    public HeadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView itself is slot 0, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
    }

    private HeadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Clears the tag left on the view from layout mapping, before setRootTag attaches the
        // binding to the root.
        this.headingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setHeading(@Nullable String heading) {
        this.mHeading = heading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is zeroed under the lock before mHeading is read. A setHeading call during
            // this pass therefore sets its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // 0x3 covers both the heading bit and the full-rebind bit. The first pass after
        // construction therefore always writes the text, even when the heading is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headingText, mHeading);
        }
    }
}
