/*
 * Abstract binding for a LinearLayout bound to a ChannelPacksAdapter selection and a loading flag.
 * A concrete subclass implements both setters, and the getters return the stored values: null and
 * false until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fetchtv.ChannelPacksAdapter;

public abstract class SelectionBinding extends ViewDataBinding {

    // views
    public final LinearLayout root;

    // variables
    @Bindable
    protected ChannelPacksAdapter selection;
    @Bindable
    protected boolean loading;

    /**
     * view is the binding's root handed to the superclass, while the root field holds the
     * LinearLayout passed separately.
     */
    protected SelectionBinding(Object component, View view, int localFieldCount
        , LinearLayout root) {
        super(component, view, localFieldCount);
          this.root = root;
    }

    public abstract void setSelection(ChannelPacksAdapter Selection);

    public ChannelPacksAdapter getSelection() {
        return selection;
    }

    public abstract void setLoading(boolean Loading);

    /**
     * Reads false until setLoading stores a value, since the field is a primitive boolean.
     */
    public boolean getLoading() {
        return loading;
    }
}
