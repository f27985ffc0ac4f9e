/*
 * Binds an enabled flag and a text value onto a label/value row. The enabled flag picks one of two
 * string resources, which goes both to the label text view and as the label of the value view. The
 * text becomes the value, and the value layout is hidden when the text is null. The label view's
 * visibility comes from Service.isBroadband() and is applied only on full invalidation. The
 * setters mark dirty bits and request a rebind, and executeBindings applies only the parts whose
 * bits are set.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;


public class LabelValueBinding3 extends ToggleBinding7 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all four slots come from tagged views, with slot 0 as the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final LinearLayout mLabelLayout;
    private final LinearLayout mValueLayout;
    private final TextView mLabelView;
    private final LabelValueAppearanceView mValueView;

    public LabelValueBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LabelValueBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mLabelLayout = (LinearLayout) bindings[0];
        this.mLabelLayout.setTag(null);
        this.mValueLayout = (LinearLayout) bindings[1];
        this.mValueLayout.setTag(null);
        this.mLabelView = (TextView) bindings[2];
        this.mLabelView.setTag(null);
        this.mValueView = (LabelValueAppearanceView) bindings[3];
        this.mValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Locked because executeBindings reads and clears mDirtyFlags under the same monitor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean enabled = this.enabled;
        String text = this.text;
        boolean valueVisible = false;
        // dirty bits: 0x1 enabled, 0x2 text, 0x4 invalidate all
        boolean labelVisible = (dirtyFlags & 0x4L) != 0L ? !Service.isBroadband() : false;
        // labelVisible, computed just above, is read only when 0x4 is set, so only invalidateAll
        // refreshes the label visibility, never either setter. This mask covers enabled or full
        // invalidation. Example: setEnabled(false) gives 0x1, which selects the second resource
        // for both label strings.
        long enabledFlags = dirtyFlags & 0x5L;
        String valueLabel = null;
        String labelText;
        if (enabledFlags != 0L) {
            if (enabledFlags != 0L) {
                long flags;
                long branchFlag;
                if (enabled) {
                    flags = dirtyFlags | 0x10L;
                    branchFlag = 0x40L;
                } else {
                    flags = dirtyFlags | 0x8L;
                    branchFlag = 0x20L;
                }
                dirtyFlags = flags | branchFlag;
            }
            Resources resources = mValueView.getResources();
            // The same resource pair feeds both strings, each resolved through its own view's
            // resources.
            valueLabel = enabled ? resources.getString(2131956803) : resources.getString(2131956767);
            labelText = enabled ? mLabelView.getResources().getString(2131956803) : mLabelView.getResources().getString(2131956767);
        } else {
            labelText = null;
        }
        // This mask covers text or full invalidation. Example: setText(null) gives 0x2, so
        // valueVisible is false, the value layout is hidden and setValue(null) is called, while
        // the label is left untouched.
        long textFlags = dirtyFlags & 0x6L;
        if (textFlags != 0L) {
            valueVisible = text != null;
        }
        if (textFlags != 0L) {
            ViewBindingAdapters.setVisible(this.mValueLayout, valueVisible);
            this.mValueView.setValue(text);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.mLabelView, labelText);
            this.mValueView.setLabel(valueLabel);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewBindingAdapters.setVisible(this.mLabelView, labelVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 appears in the 0x5 and 0x6 masks and is tested alone, so all three view groups
            // rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (353 == variableId) {
            // Unboxing the Boolean means a null variable for id 353 throws NullPointerException.
            setEnabled((Boolean) variable);
        } else {
            if (133 != variableId) {
                return false;
            }
            setText((String) variable);
        }
        return true;
    }
}
