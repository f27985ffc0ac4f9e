/*
 * Abstract base for a row binding with a title text, a value text and a checkbox. It holds a
 * bindable label and hint string, which a subclass applies through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxRowBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView valueText;

    public final AppCompatCheckBox checkBox;

    @Bindable
    protected String label;

    @Bindable
    protected String hint;

    /**
     * Stores the three views that the subclass hands over after mapping them from the root view.
     */
    protected CheckBoxRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView valueText, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.checkBox = checkBox;
    }

    public abstract void setLabel(String label);

    public abstract void setHint(String hint);
}
