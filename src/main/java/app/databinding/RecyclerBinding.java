/*
 * Abstract base for an expandable list: a nested ToggleButtonBinding held as header and a
 * RecyclerView of items, with one bindable expanded flag. setExpanded is left to subclasses, and
 * getExpanded reads the protected field, which is false until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class RecyclerBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final ToggleButtonBinding header;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    // variables
    @Bindable
    protected boolean mExpanded;

    protected RecyclerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull ToggleButtonBinding header
        , @NonNull androidx.recyclerview.widget.RecyclerView itemList) {
        super(_bindingComponent, _root, localFieldCount);
        this.header = header;
        this.itemList = itemList;
    }
    public abstract void setExpanded(boolean Expanded);

    public boolean getExpanded() {
        return mExpanded;
    }
}
