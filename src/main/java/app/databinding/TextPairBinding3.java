/*
 * Binds one boolean, checked, to the visibility of the root LinearLayout. On full binds it also
 * writes fixed content descriptions on the layout's two TextViews. setChecked sets dirty bit 1 and
 * invalidateAll sets bit 2, and executeBindings reads and clears these bits under the lock before
 * applying them.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class TextPairBinding3 extends ToggleBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView1;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public TextPairBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes the superclass's label, slot 0 is the root, and slot 1 is the other
        // TextView.
        super(bindingComponent, view, 0, (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The local named enabled holds the checked value.
        boolean enabled = this.checked;
        // Mask 3 covers a changed checked value (bit 1) and a full bind (bit 2), so visibility
        // follows checked in both cases.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView0, enabled);
        }
        // Bit 2 is set only by invalidateAll, so both descriptions are written on first and full
        // binds. Each one is a fixed string formatted into a template resource. The check skips
        // API levels below 4, which lack setContentDescription.
        if ((dirtyFlags & 2) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            TextView textView = this.mboundView1;
            Resources resources = textView.getResources();
            Object[] objArr = new Object[1];
            objArr[0] = textView.getResources().getString(2131954233);
            textView.setContentDescription(resources.getString(2131951658, objArr));
            textView = this.label;
            resources = textView.getResources();
            objArr = new Object[1];

            objArr[0] = textView.getResources().getString(2131954180);

            textView.setContentDescription(resources.getString(2131951656, objArr));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so this also reapplies visibility.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only id 838 is accepted. A null value throws when it is unboxed for setChecked.
        if (838 != i) {
            return false;
        }
        setChecked((Boolean) obj);
        return true;
    }
}
