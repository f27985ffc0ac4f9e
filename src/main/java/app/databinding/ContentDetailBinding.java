/*
 * Binds three strings (value, hint and label) into a detail layout and shows each section only
 * when its string is non-empty. The setters set bit 0x1 for value, 0x2 for hint and 0x4 for label,
 * then notify the property and request a rebind; invalidateAll sets 0x8. executeBindings takes a
 * snapshot of the flags and clears them. It then works out emptiness and the button text only for
 * the dirty groups, and writes text and visibility group by group. The constructor splits the
 * 11-slot view array between views handed to the superclass and four layouts plus two text views
 * kept here.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewBindingAdapters;

public class ContentDetailBinding extends DetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps one view id to slot 10 of the bindings array, which the constructor passes to the
        // superclass as its second TextView.
        sViewsWithIds.put(2131362115, 10);
    }
    // one bit per variable, 0x8 requests a full rebind
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout firstLayout;
    @NonNull
    private final android.widget.LinearLayout secondLayout;
    @NonNull
    private final android.widget.LinearLayout thirdLayout;
    @NonNull
    private final android.widget.LinearLayout fourthLayout;
    @NonNull
    private final android.widget.TextView firstTextView;
    @NonNull
    private final android.widget.TextView secondTextView;

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 23 is the label's variable id, the same one setVariable dispatches on.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    public ContentDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, and the private constructor reads each index
        // from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((android.widget.TextView) bindings[2])
                , ((android.widget.TextView) bindings[10])
                , ((android.widget.Button) bindings[9])
                , ((android.widget.TextView) bindings[4])
                , ((android.widget.TextView) bindings[6]));
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (android.widget.LinearLayout) bindings[5];
        this.fourthLayout.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[7];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[8];
        this.secondTextView.setTag(null);
        footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, because 0x8 lies inside all three masks (0x9, 0xa
                // and 0xc) that executeBindings tests.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on variable id and returns false for any other id. A non-String value fails
        // the cast.
        if (96 == variableId) {
            setValue((String) variable);
        }
        else if (133 == variableId) {
            setHint((String) variable);
        }
        else if (23 == variableId) {
            setLabel((String) variable);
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
            // Snapshot and clear under the lock, so setter calls that race with binding are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String value = this.value;
        java.lang.String actionButtonText = null;
        java.lang.String hint = this.hint;
        java.lang.String label = this.label;
        boolean labelNotEmpty = false;
        boolean valueNotEmpty;

        // 0x9 is the value bit 0x1 plus the full-rebind bit 0x8. TextUtils.isEmpty treats both
        // null and "" as empty.
        if ((dirtyFlags & 0x9L) != 0) {
                valueNotEmpty = !TextUtils.isEmpty(value);
                if ((dirtyFlags & 0x9L) != 0) {
                    if(valueNotEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                    // button text depends on whether a value is present
                    actionButtonText = actionButton.getResources().getString(valueNotEmpty ? 2131952461 : 2131951958);
        }
        else {
            // This default is only read under the same 0x9 mask, so it never reaches a view.
            valueNotEmpty = false;
        }
        // Computed only when the hint bit 0x2 or the full-rebind bit is set. For example, with
        // flags 0x4 the result 0x4 & 0xa is 0, so hintNotEmpty stays false and no hint view is
        // touched.
        boolean hintNotEmpty = (dirtyFlags & 0xaL) != 0 ? !TextUtils.isEmpty(hint) : false;
        // 0xc is the label bit 0x4 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            labelNotEmpty = !TextUtils.isEmpty(label);
        }
        // The label text goes to titleView. secondLayout and firstTextView are shown only for a
        // non-empty label, so both null and "" hide them.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
            ViewBindingAdapters.setVisible(this.secondLayout, labelNotEmpty);
            ViewBindingAdapters.setVisible(this.firstTextView, labelNotEmpty);
        }
        // The button text, the subtitle and the visibility of thirdLayout and secondTextView all
        // follow the value, so they are refreshed together under the value mask.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, value);
            ViewBindingAdapters.setVisible(this.thirdLayout, valueNotEmpty);
            ViewBindingAdapters.setVisible(this.secondTextView, valueNotEmpty);
        }
        // The hint drives both the footer text and whether fourthLayout is shown.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.setVisible(this.fourthLayout, hintNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, hint);
        }
    }
}
