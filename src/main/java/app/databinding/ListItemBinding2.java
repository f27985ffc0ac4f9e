/*
 * Binds one MenuAdapter item into a row with title, subtitle and container views, along with a
 * selected flag and an item click listener. The three setters are left to subclasses, and only the
 * selection state has a reader here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import app.binding.ViewGroupBindings.ItemClickListener;

public abstract class ListItemBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout container;
    @Bindable
    protected MenuAdapter adapterItem;
    @Bindable
    protected boolean selected;
    @Bindable
    protected ItemClickListener clickListener;

    protected ListItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    public abstract void setAdapterItem(@Nullable MenuAdapter adapterItem);

    public abstract void setSelected(boolean selected);

    public abstract void setClickListener(@Nullable ItemClickListener clickListener);

    /**
     * Reports the stored field, which is false until a subclass sets it.
     */
    public boolean isSelected() {
        return selected;
    }
}
