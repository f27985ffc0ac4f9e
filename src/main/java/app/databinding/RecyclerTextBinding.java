/*
 * Wraps one recycler view with a bindable heading string and an expanded flag. A subclass
 * implements the setters, and the getters report the last stored values, which are null and false
 * before any set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final RecyclerView itemList;

    @Bindable
    protected String mHeading;

    @Bindable
    protected boolean mExpanded;

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }

    public abstract void setHeading(String heading);

    public abstract void setExpanded(boolean expanded);

    @Nullable
    public String getHeading() {
        return mHeading;
    }

    public boolean getExpanded() {
        return mExpanded;
    }
}
