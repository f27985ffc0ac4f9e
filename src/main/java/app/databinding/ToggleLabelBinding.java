/*
 * Binds a visible flag and a text string to a title/value row. The flag shows or hides the root
 * LinearLayout, the text fills the title view, and the value view shows one of two string
 * resources depending on whether the text is null. setVisible and setText set bits 0x1 and 0x2 and
 * invalidateAll sets 0x4. executeBindings takes a copy of the bits and clears them under the lock,
 * then updates only the views those bits affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.ViewBindingAdapters;

public class ToggleLabelBinding extends TitleValueBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ToggleLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToggleLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4l;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 417 and 760 go to setVisible and setText; the first is unboxed, so a null value for
        // it throws, and any other id returns false.
        if (417 == variableId) {
            setVisible((boolean) variable);
        } else if (760 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }

    @Override
    public void setText(java.lang.String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(760);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean aBoolean = visible;
        java.lang.String text = this.text;
        boolean textIsNotNull = false;
        boolean textIsNull = false;
        java.lang.String valueTextTextString2HintValueNoValue = null;

        // Mask 0x6 matches a text change or a full invalidation; the null tests and the value
        // string are computed only in that case.
        if ((dirtyFlags & 0x6l) != 0) {

            // read text != null
            textIsNotNull = (text) != (null);
            // read text == null
            textIsNull = (text) == (null);
            if ((dirtyFlags & 0x6l) != 0) {
                if (textIsNull) {
                    dirtyFlags |= 0x10l;
                } else {
                    dirtyFlags |= 0x8l;
                }
            }

            // Example: setText(null) leaves the flags at 0x2, so textIsNull picks the first
            // resource for the value view, while the title is set to null and hidden.
            valueTextTextString2HintValueNoValue = valueText.getResources().getString(textIsNull ? 2131955998 : 2131955999);
        }
        // Mask 0x5 means the visible flag changed or everything was invalidated; a text change
        // alone does not touch the root's visibility.
        if ((dirtyFlags & 0x5l) != 0) {

            ViewBindingAdapters.setVisible(this.mboundView0, aBoolean);
        }
        if ((dirtyFlags & 0x6l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
            // The title view gets true only when the text is non-null, so an empty string still
            // passes true.
            ViewBindingAdapters.setVisible(this.titleText, textIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextTextString2HintValueNoValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
