/*
 * Concrete binding that shows the first element of a DataValue in a single TextView. setDataValue
 * stores the value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the dirty bits under a lock and writes the text only when a relevant bit is set. Bit 0x1 marks a
 * new data value and bit 0x2 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.model.DataValue;

public class DataValueBinding2 extends DataValueBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsMap = null;

    // Dirty Flag
    private long dirtyFlags = -1L;

    public DataValueBinding2(DataBindingComponent component, View root) {
        // mapBindings walks the root and returns a one-slot array whose slot 0 is the tagged
        // TextView passed to the superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, viewIdsMap));
    }
    private DataValueBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
        );
        // The tag only served to locate the view during mapping, so it is cleared once the view is
        // held.
        this.valueView.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings write the text even if setDataValue
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is a bit no setter uses, so it stands for everything, and the 0x3 mask in
            // executeBindings matches it.
            dirtyFlags = 0x2L;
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
            // 159 is the only id this binding accepts; any other id returns false, so the caller
            // learns the variable was not set.
            if (159 == variableId) {
                setDataValue((DataValue) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataValue(DataValue DataValue) {
        this.dataValue = DataValue;
        synchronized(this) {
            // OR-ing keeps bits already pending: after invalidateAll the flags are 0x2, and a
            // following setDataValue makes them 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting under the lock means a setter that runs after this point sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataValue dataValue = this.dataValue;
        java.lang.String dataValueFirst = null;

        // With a null DataValue the text is set to null instead of keeping the previous value.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dataValue != null) {
                    // getFirst's result is cast to String, so a first element of another type
                    // throws ClassCastException here.
                    dataValueFirst = (String) dataValue.getFirst();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.valueView, dataValueFirst);
        }
    }
}
