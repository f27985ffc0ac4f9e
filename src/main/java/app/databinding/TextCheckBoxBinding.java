/*
 * Abstract data-binding base that keeps the label text view and checkbox from its layout and a
 * bindable checked item, with an abstract setter for subclasses and a getter that returns the
 * stored item, which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodel.CheckedItem;

public abstract class TextCheckBoxBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    protected CheckedItem checkedItem;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatCheckBox checkBox;

    protected TextCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.checkBox = checkBox;
    }
    public abstract void setCheckedItem(@Nullable CheckedItem CheckedItem);
    @Nullable
    public CheckedItem getCheckedItem() { return this.checkedItem; }
}
