/*
 * Abstract binding for a searchable list, holding eight views (the list, the search field, header,
 * footer and empty texts, and three icons) and one bindable flag, mSearchEnabled, set through the
 * abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {

    /**
     * mSearchEnabled has no getter here; it is read only through the field.
     */
    @Bindable
    protected boolean mSearchEnabled;
    public final ListView resultsList;
    public final ImageView clearIcon;
    public final TextView headerView;
    public final TextView footerView;
    public final TextView emptyView;
    public final ImageView searchIcon;
    public final EditText searchField;
    public final ImageView closeIcon;

    /**
     * All eight views are final and set once, so a concrete binding must pass them in this
     * parameter order.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView resultsList, ImageView clearIcon, TextView headerView, TextView footerView, TextView emptyView, ImageView searchIcon, EditText searchField, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsList = resultsList;
        this.clearIcon = clearIcon;
        this.headerView = headerView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.searchIcon = searchIcon;
        this.searchField = searchField;
        this.closeIcon = closeIcon;
    }

    public abstract void setSearchEnabled(boolean SearchEnabled);
}
