/*
 * Abstract data-binding base holding one bindable DataValue; subclasses must implement setValue,
 * and the constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.DataValue;

public abstract class DataValueBinding3 extends ViewDataBinding {
    @Bindable
    protected DataValue value;

    public abstract void setValue(@Nullable DataValue dataValue);

    protected DataValueBinding3(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
