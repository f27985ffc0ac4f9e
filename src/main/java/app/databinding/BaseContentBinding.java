/*
 * Abstract binding base that keeps the root LinearLayout and declares two bindable variables: a
 * MenuAdapter and an item click listener. The subclass implements the setters for both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import app.binding.ViewGroupBindings;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BaseContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Both variables are nullable and start null until their setters run.
     */
    @Bindable
    protected MenuAdapter adapter;

    @Bindable
    protected ViewGroupBindings.ItemClickListener listItem;

    /**
     * Only the root layout is passed in, because the list content comes through the variables
     * rather than through stored views.
     */
    protected BaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setAdapter(@Nullable MenuAdapter adapter);

    public abstract void setListItem(@Nullable ViewGroupBindings.ItemClickListener listItem);
}
