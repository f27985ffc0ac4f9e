/*
 * Fills a recharge partition row from three independent variables: a label for the title, a
 * Drawable for the icon, and a RechargePartition whose name and value fill two more texts. Each
 * setter marks its own bit (label 1, partition 2, icon 4). executeBindings tests that bit together
 * with the full-rebind bit 8, so changing one variable updates only the views that depend on it.
 * The detail text is hidden when the partition's value is empty after whitespace handling.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargePartition;

public class RechargePartitionBinding extends PartitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no bound expression; mapping it to slot 5 lets the
        // constructor hand it to the superclass.
        sViewsWithIds.put(R.id.vpager_bottom_guideline, 5);
    }

    // bit 1: label, bit 2: partition, bit 4: icon, bit 8: full rebind
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public RechargePartitionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RechargePartitionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (Guideline) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // invalidateAll at the end of the constructor replaces this with bit 8 alone.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is routed to its setter. A value of the wrong type throws ClassCastException,
        // and unknown ids return false.
        if (176 == variableId) {
            setLabel((String) variable);
        } else if (542 == variableId) {
            setPartition((RechargePartition) variable);
        } else if (302 != variableId) {
            return false;
        } else {
            setIcon((Drawable) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(302);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setPartition(RechargePartition partition) {
        this.mPartition = partition;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isDataEnabled = false;
        String name = null;
        String value = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.mLabel;
        RechargePartition partition = this.mPartition;
        Drawable icon = this.mIcon;
        // Mask 9 is the label bit 1 plus the full-rebind bit 8.
        long dirtyFlags2 = 9 & dirtyFlags;
        // Mask 10 is the partition bit 2 plus bit 8. For example, setPartition alone gives flags
        // 2: 2 & 10 = 2 updates the partition texts, while 2 & 9 and 2 & 12 are 0, so the title
        // and icon are left as they are.
        if ((dirtyFlags & 10) != 0) {
            // A null partition leaves both name and value null, which clears the two texts.
            if (partition != null) {
                value = partition.getValue();
                name = partition.getName();
            }
            // The value is passed through TextFormatter.removeWhitespace and the result is tested
            // with TextUtils.isEmpty, which counts both null and "" as empty. Only a non-empty
            // result keeps the detail text visible.
            isDataEnabled = TextUtils.isEmpty(TextFormatter.removeWhitespace(value)) ? false : true;
        }
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
        // Mask 12 is the icon bit 4 plus the full-rebind bit 8.
        if ((dirtyFlags & 12) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 10) != 0) {
            // The amount text shows the partition's name and the detail text shows its value, as
            // read by the two getters above.
            TextViewBindingAdapter.setText(this.amountText, name);
            TextViewBindingAdapter.setText(this.detailText, value);
            ViewBindingAdapters.setVisible(this.detailText, isDataEnabled);
        }
    }
}
