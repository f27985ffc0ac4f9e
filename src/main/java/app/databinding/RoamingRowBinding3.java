/*
 * Abstract base for a binding that shows one roaming row through a single label text view. The row
 * is a bindable field; a subclass implements setRow and decides how the label reflects it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.roaming.RoamingRow;

@SuppressWarnings("unchecked")
public abstract class RoamingRowBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @Bindable
    protected RoamingRow row;

    protected RoamingRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setRow(@Nullable RoamingRow row);
}
