/*
 * Binds a chooser screen that nests the view_data_boost_chooser_buy layout as the child binding
 * optionList. setSelectedOffer and setViewModel each store their value, set bit 0x1 or 0x2 and
 * request a rebind; setViewModel also notifies id 837, the id that setVariable accepts.
 * invalidateAll, hasPendingBindings and executeBindings each extend to optionList, so the child is
 * invalidated, counted as pending and bound together with this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserAdapter;
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserViewModel;

/**
 * Binding of layout fragment_data_boost_chooser: the root is slot 0, the views of DataBoostBinding
 * in slots 1 to 3. Each variable is kept for the screen and marks its own dirty bit; 0x4 is a full
 * rebind.
 */
public class DataBoostBinding2 extends DataBoostBinding {

    /**
     * Lists the included layout so that mapBindings creates its binding instead of a plain view.
     */
    private static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(4);
        // Under the root in slot 0, the included layout takes slot 2, which the constructor casts
        // to DataBoostBinding3.
        sIncludes.setIncludes(0,
            new String[]{"view_data_boost_chooser_buy"},
            new int[]{2},
            new int[]{R.layout.view_data_boost_chooser_buy});
    }

    private long mDirtyFlags = -1L;

    public DataBoostBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private DataBoostBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (DataBoostBinding3) bindings[2]
            , (TextView) bindings[3]);
        // Marks this binding as the parent of optionList, so the child is tied to this binding.
        setContainedBinding(this.optionList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        optionList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 837 is handled; selectedOffer can be set only through its typed setter.
        if (837 == variableId) {
            setViewModel((DataBoostChooserViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSelectedOffer(@Nullable DataBoostChooserAdapter selectedOffer) {
        this.selectedOffer = selectedOffer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DataBoostChooserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(837);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The flags are cleared first, and then optionList runs its own pending bindings.
        executeBindingsOn(optionList);
    }
}
