/*
 * Base binding for a layout with an InfoContentView and a LinearLayout container. It holds a
 * MenuAdapter item and a ViewGroupBindings item click listener stored in a field named status.
 * Both are set only through the abstract setters, and no getters are exposed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.views.layouts.InfoContentView;

public abstract class InfoBinding extends ViewDataBinding {
    @Bindable
    protected MenuAdapter item;

    @Bindable
    protected ViewGroupBindings.ItemClickListener status;

    public final InfoContentView infoContent;

    public final LinearLayout container;

    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount, InfoContentView infoContent, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoContent = infoContent;
        this.container = container;
    }

    public abstract void setItem(MenuAdapter item);

    public abstract void setStatus(ViewGroupBindings.ItemClickListener status);
}
