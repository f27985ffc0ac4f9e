/*
 * Abstract data-binding base for a single button, with a bindable label and a bindable
 * ActionListener; only the listener has a setter and a getter here.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import swipe.ActionListener;

public abstract class ButtonBinding2 extends ViewDataBinding {
    public final Button button;
    @Bindable
    protected String label;
    /**
     * getSelectedItem returns whatever listener the subclass setter last stored, which may be
     * null.
     */
    @Bindable
    protected ActionListener selectedItem;

    protected ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setSelectedItem(ActionListener SelectedItem);

    @Nullable
    public ActionListener getSelectedItem() {
        return selectedItem;
    }
}
