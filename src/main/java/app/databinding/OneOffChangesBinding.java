/*
 * Fills a fixed description and four included detail rows, each row being its own child binding.
 * No variables are bound, and bit 1 is the only flag. On a full refresh each row gets a label from
 * string resources and the description comes from a CMS lookup. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all four rows, so a change pending in any
 * row is reported by and applied through this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;

public class OneOffChangesBinding extends ButtonLayoutBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIndices;

    static {
        // Sized to the seven slots passed to mapBindings; the four included row layouts under the
        // root go into slots 2 to 5.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0,
                new String[]{"row_info_detail", "row_info_detail", "row_info_detail", "row_info_detail"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.row_info_detail, R.layout.row_info_detail, R.layout.row_info_detail, R.layout.row_info_detail});
        sparseIndices = new SparseIntArray();
        // The action button is found by id into slot 6, which the constructor hands to the base
        // class.
        sparseIndices.put(R.id.action_button, 6);
    }

    private final LinearLayout containerLayout;
    private final ImageLabelBinding rowOne;
    private final ImageLabelBinding rowTwo;
    private final ImageLabelBinding rowThree;
    private final ImageLabelBinding rowFour;
    private final TextView descriptionText;
    private long dirtyFlags;

    public OneOffChangesBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, sparseIndices));
    }

    private OneOffChangesBinding(DataBindingComponent dataBindingComponent,
                                 View view,
                                 Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (Button) bindings[6]);
        this.dirtyFlags = -1L;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rowOne = (ImageLabelBinding) bindings[2];
        // Registers each row as a child binding of this one; the same order follows for rows two
        // to four.
        setContainedBinding(this.rowOne);
        this.rowTwo = (ImageLabelBinding) bindings[3];
        setContainedBinding(this.rowTwo);
        this.rowThree = (ImageLabelBinding) bindings[4];
        setContainedBinding(this.rowThree);
        this.rowFour = (ImageLabelBinding) bindings[5];
        setContainedBinding(this.rowFour);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The labels and description are static, so they are only applied on a full refresh (bit
        // 1).
        if ((dirtyFlags & 1) != 0) {
            this.rowOne.setLabel(getRoot().getResources().getString(2131951997));
            this.rowTwo.setLabel(getRoot().getResources().getString(2131951998));
            this.rowThree.setLabel(getRoot().getResources().getString(2131951999));
            this.rowFour.setLabel(getRoot().getResources().getString(2131952000));
            TextViewBindingAdapter.setText(this.descriptionText, CMS.getValue(CmsKey.ADDON_DATA_ONE_OFF_CHANGES_DESC));
        }
        // The rows run on every pass, even when this binding's own bit is clear, so changes
        // pending in a row are still applied.
        ViewDataBinding.executeBindingsOn(this.rowOne);
        ViewDataBinding.executeBindingsOn(this.rowTwo);
        ViewDataBinding.executeBindingsOn(this.rowThree);
        ViewDataBinding.executeBindingsOn(this.rowFour);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any one of its four rows has work left.
        if (this.rowOne.hasPendingBindings() || this.rowTwo.hasPendingBindings() ||
                this.rowThree.hasPendingBindings() || this.rowFour.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rows are invalidated too, so the next pass rebuilds them as well as this binding's
        // own views.
        this.rowOne.invalidateAll();
        this.rowTwo.invalidateAll();
        this.rowThree.invalidateAll();
        this.rowFour.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each row gets the same owner as this binding.
        this.rowOne.setLifecycleOwner(lifecycleOwner);
        this.rowTwo.setLifecycleOwner(lifecycleOwner);
        this.rowThree.setLifecycleOwner(lifecycleOwner);
        this.rowFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, since this binding holds no variables.
        return true;
    }
}
