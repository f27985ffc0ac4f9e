/*
 * Abstract binding for a LinearLayout container with two variables, a MenuAdapter and an item
 * click listener. Both are set through abstract setters that a concrete subclass implements, and
 * neither has a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import app.binding.ViewGroupBindings;

public abstract class ItemListBinding extends ViewDataBinding {

    public final LinearLayout container;
    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setAdapter(MenuAdapter adapter);
    @Bindable
    protected MenuAdapter adapter;

    public abstract void setItem(ViewGroupBindings.ItemClickListener item);
    @Bindable
    protected ViewGroupBindings.ItemClickListener item;

}
