/*
 * Abstract binding for a layout with an action button bound to a DataPacksSelectionAdapter. A
 * concrete subclass implements setManageDataItem, and getManageDataItem returns the last value
 * stored, or null before any.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.managedata.DataPacksSelectionAdapter;

public abstract class ManageDataBinding extends ViewDataBinding {

    // views
    public final android.widget.Button actionButton;

    // variables
    @Bindable
    protected DataPacksSelectionAdapter manageDataItem;

    /**
     * The button is resolved by the subclass and kept final here for the binding's lifetime.
     */
    protected ManageDataBinding(Object component, View root, int localFieldCount
        , android.widget.Button actionButton) {
        super(component, root, localFieldCount);
          this.actionButton = actionButton;
    }

    public abstract void setManageDataItem(DataPacksSelectionAdapter ManageDataItem);

    @Nullable
    public DataPacksSelectionAdapter getManageDataItem() {
        return manageDataItem;
    }
}
