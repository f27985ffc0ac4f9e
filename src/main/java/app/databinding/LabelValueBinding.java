/*
 * Binds a label-value layout with three text views. On a full rebind the two labels get
 * accessibility descriptions, and the value text gets a formatted string resource together with
 * the link-click listener supplied by setAdapter. setAdapter sets bit 1 and invalidateAll sets bit
 * 2. executeBindings applies the descriptions only on bit 2 and rebuilds the value text whenever
 * bit 1 or 2 is set.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class LabelValueBinding extends TextAttributeBinding2  {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        INCLUDED_LAYOUTS = null;
        SPARSE_VIEWS = null;
    }

    private final LinearLayout rootLayout;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final TextView valueText;
    private long mDirtyFlags = -1L;

    public LabelValueBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, all tagged views; none are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, SPARSE_VIEWS));
    }

    private LabelValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel = (TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[2];
        this.secondLabel.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (517 == variableId) {
            setAdapter((TextAttributeAdapter.OnLinkClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(TextAttributeAdapter.OnLinkClickListener Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextAttributeAdapter.OnLinkClickListener adapter = this.adapter;

        // 3 = 1|2. For example, setAdapter alone leaves flags 1, so only the value text is rebuilt
        // and the label descriptions are left as they were.
        long dirtyFlagsTemp1 = 3 & dirtyFlags;
        if ((dirtyFlags & 2) != 0) {
            // Both labels use the same outer format string with a different inner string, and only
            // when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                Resources resources = this.firstLabel.getResources();
                this.firstLabel.setContentDescription(resources.getString(2131951658, resources.getString(2131955856)));
            }
            if (getBuildSdkInt() >= 4) {
                Resources resources1 = this.secondLabel.getResources();
                this.secondLabel.setContentDescription(resources1.getString(2131951658, resources1.getString(2131955855)));
            }
        }
        if (dirtyFlagsTemp1 != 0) {
            Resources valueText = this.valueText.getResources();
            // The adapter is passed as stored, so it is null if setAdapter was never called.
            TextAttributeAdapter.setTextValue(this.valueText, valueText.getString(2131955853, valueText.getString(2131955840)), adapter);
        }
    }
}
