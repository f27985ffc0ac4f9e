/*
 * Binds a label string and an ActionListener detail model to two LinearLayouts and two TextViews.
 * The setters store into inherited fields, set bit 0x1 for the label or 0x2 for the model, and
 * request a rebind, while invalidateAll sets 0x4. executeBindings shows the bottom layout and the
 * title when a model is present and the subtitle when it is absent. It also passes the model to
 * ViewGroupBindings.populateAdapter and writes the label into the title.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewGroupBindings;
import swipe.ActionListener;

public class PlanCardBinding2 extends ItemDetailBinding {
    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = null;

    private  long dirtyFlags = 0xffffffffffffffffL;
    public PlanCardBinding2(DataBindingComponent bindingComponent, View root) {
        // viewIdMap is null, so all four slots come from layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private PlanCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
        );
        this.bottomLayout.setTag(null);
        this.topLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 783 takes a String and id 16 takes an ActionListener, and both may be null. A value
        // of the wrong type fails the cast, and other ids return false.
        if (783 == variableId) {
            setLabel((String) variable);
        }
        else if (16 == variableId) {
            setDetailModel((ActionListener) variable);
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
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }
    @Override
    public void setDetailModel(ActionListener DetailModel) {
        this.detailModel = DetailModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Label = this.label;
        ActionListener DetailModel = this.detailModel;
        boolean detailModelNotNullBoolean = false;
        boolean detailModelNull = false;

        // Mask 0x6 means a model change or a full rebind. Example: setDetailModel(null) leaves the
        // flags at 0x2, so bottomLayout and titleText are hidden, subtitleText is shown and the
        // label is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            detailModelNotNullBoolean = DetailModel != null;
            detailModelNull = DetailModel == null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.bottomLayout, detailModelNotNullBoolean);
            // Runs on every model change, so populateAdapter receives null as well when the model
            // is cleared.
            app.binding.ViewGroupBindings.populateAdapter(this.bottomLayout, DetailModel, null);
            ViewBindingAdapters.setVisible(this.subtitleText, detailModelNull);
            ViewBindingAdapters.setVisible(this.titleText, detailModelNotNullBoolean);
        }
        // Mask 0x5 means a label change or a full rebind. The label reaches titleText even while
        // titleText is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Label);
        }
    }
}
