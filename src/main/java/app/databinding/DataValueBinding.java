/*
 * Binds a single DataValue to one TextView. The constructor stores that view, and the abstract
 * setter, implemented by a subclass, decides how the value is written into it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.DataValue;

public abstract class DataValueBinding extends ViewDataBinding {

    @Bindable
    protected DataValue dataValue;

    public final TextView valueView;

    protected DataValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueView = valueView;
    }

    public abstract void setDataValue(DataValue dataValue);

}
