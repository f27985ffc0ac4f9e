/*
 * Binds a list section made of a LinearLayout root, a heading TextView and a RecyclerView to a
 * heading string and an expanded flag. The two setters store their values and set bits 1 and 2 of
 * mDirtyFlags, and invalidateAll sets bit 4. executeBindings combines both values into one
 * visibility decision for the heading view: it is shown only when the heading is non-empty and the
 * section is expanded.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public class ListSectionBinding2 extends RecyclerTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS;

    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ListSectionBinding2(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root and the heading TextView are found by tag, and the RecyclerView in
        // slot 2 through VIEWS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS));
    }

    private ListSectionBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setHeading(String heading) {
        this.mHeading = heading;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(503);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean hasHeading;
        long dirtyFlags;
        boolean headingVisible;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String heading = this.mHeading;
        boolean expanded = this.mExpanded;
        // Mask 7 covers heading (1), expanded (2) and full refresh (4), so a change to either
        // value recomputes visibility from both.
        long headingChanged = dirtyFlags & 7L;
        if (headingChanged != 0L) {
            // TextUtils.isEmpty is true for both null and "", so either one counts as no heading.
            hasHeading = !TextUtils.isEmpty(heading);
            if (headingChanged != 0) {
                // Bit 16 marks a non-empty heading and bit 8 an empty one, set on the local copy
                // of the flags.
                dirtyFlags |= hasHeading ? 16L : 8L;
            }
        } else {
            hasHeading = false;
        }
        long visibilityChanged = dirtyFlags & 7L;
        if (visibilityChanged != 0L) {
            // This equals hasHeading && expanded. A heading "Offers" with expanded false gives
            // false, and with expanded true gives true. An empty heading gives false whatever
            // expanded is.
            headingVisible = !hasHeading ? false : expanded;
        } else {
            headingVisible = false;
        }
        if (visibilityChanged != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView1, headingVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (66 == variableId) {
            // The 503 branch unboxes its value, so it needs a non-null Boolean; any id other than
            // 66 or 503 returns false.
            setHeading((String) variable);
            return true;
        } else if (503 != variableId) {
            return false;
        } else {
            setExpanded((Boolean) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS = sparseIntArray;
        // Only the RecyclerView in slot 2 is located by id; the other slots come from tags.
        sparseIntArray.put(2131362705, 2);
    }
}
