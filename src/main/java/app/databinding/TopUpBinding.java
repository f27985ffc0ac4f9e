package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;
import viewmodel.CheckedItem;

public class TopUpBinding extends TextCheckBoxBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The view with id layoutSummary fills slot 5, which the superclass receives as the
        // checkbox.
        VIEWS_WITH_IDS.put(R.id.layoutSummary, 5);
    }

    /**
     * Bit 0x1 means the item was replaced or field id 0 fired. Bits 0x2 to 0x20 stand for field
     * ids 444, 773, 157, 156 and 104 in that order, and 0x40 is a full refresh.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout summaryContainer;
    private final TextView titleView;
    private final TextView thresholdView;
    private final HeaderContentView headerContent;

    public TopUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private TopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[4], (AppCompatCheckBox) bindings[5]);
        this.label.setTag(null);
        this.summaryContainer = (LinearLayout) bindings[0];
        this.summaryContainer.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.thresholdView = (TextView) bindings[2];
        this.thresholdView.setTag(null);
        this.headerContent = (HeaderContentView) bindings[3];
        this.headerContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(CheckedItem viewModel, int fieldId) {
        // Field id 0 sets the whole-item bit, which every update mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 444) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCheckedItem(CheckedItem viewModel) {
        // Registration moves the property listener from any previous item to this one before the
        // new item is stored.
        updateRegistration(0, viewModel);
        this.checkedItem = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(461);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsLayoutVisible = false;
        String viewModelDataTopUp = null;
        boolean viewModelDataTopUpVisible = false;
        boolean viewModelChangeVisible = false;
        CheckedItem viewModel = this.checkedItem;
        String javaLangStringTopUpThresholdJavaLangString = null;

        // 0x7f covers all seven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                // With a null item each value keeps its default, which is false for flags and null
                // for the strings.
                if ((viewModel) != null) {
                    // read viewModel.dataTopUp
                    viewModelDataTopUp = viewModel.getDataTopUp();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if ((viewModel) != null) {
                    // read viewModel.dataTopUpVisible
                    viewModelDataTopUpVisible = viewModel.isDataTopUpVisible();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if ((viewModel) != null) {
                    // read viewModel.changeVisible
                    viewModelChangeVisible = viewModel.isChangeVisible();
                }
            }
            // Suppose the item notifies field 773: onChangeViewModel sets 0x4, and only this 0x45
            // branch and the threshold write below run. The string is formatted even for a null
            // item, which passes a null threshold into top_up_threshold.
            if ((dirtyFlags & 0x45L) != 0) {

                if ((viewModel) != null) {
                    // read viewModel.threshold
                    javaLangStringTopUpThresholdJavaLangString = viewModel.getThreshold();
                }
                // read app.R.string.top_up_threshold,viewModel.threshold
                javaLangStringTopUpThresholdJavaLangString = this.thresholdView.getResources().getString(R.string.top_up_threshold, javaLangStringTopUpThresholdJavaLangString);
            }
            if ((dirtyFlags & 0x43L) != 0) {

                if ((viewModel) != null) {
                    // read viewModel.isLayoutVisible
                    viewModelIsLayoutVisible = viewModel.isLayoutVisible();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Label visibility follows changeVisible, driven by bit 0x20 from field 104.
            ViewBindingAdapters.setVisible(this.label, viewModelChangeVisible);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            ViewBindingAdapters.setVisible(this.summaryContainer, viewModelIsLayoutVisible);
        }
        // The container title depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            TextAttributeAdapter.setTextValue(this.titleView, this.titleView.getResources().getString(R.string.container_title), null);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.thresholdView, javaLangStringTopUpThresholdJavaLangString);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // 0x49 follows field 157 and 0x51 follows field 156, so the header content's
            // visibility and text update independently.
            ViewBindingAdapters.setVisible(this.headerContent, viewModelDataTopUpVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.headerContent.setTertiaryText(viewModelDataTopUp);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, and every update mask includes it, so all views refresh on the
            // next pass.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered CheckedItem, and other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CheckedItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (461 == variableId) {
            setCheckedItem((CheckedItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
