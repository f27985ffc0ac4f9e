/*
 * Holds a root layout, a header view and a toggle switch, with bindable toggle state, visibility
 * and enabled flags, a menu adapter and an item click listener. Subclasses implement the abstract
 * setters, including setAnimated, and decide which views each value reaches. Every flag starts
 * false and each reference starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings.ItemClickListener;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

public abstract class ToggleSettingsBinding2 extends ViewDataBinding {
    public final LinearLayout rootLayout;

    @Bindable
    protected boolean mToggleOn;

    @Bindable
    protected boolean mVisible;

    /**
     * Null until setListAdapter stores an adapter.
     */
    @Bindable
    protected MenuAdapter mListAdapter;

    public final HeaderContentAppearanceView headerView;

    public final ToggleSwitch toggle;

    /**
     * Null until setSelection stores a listener.
     */
    @Bindable
    protected ItemClickListener mSelection;

    @Bindable
    protected boolean mEnabled;

    protected ToggleSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, HeaderContentAppearanceView headerView, ToggleSwitch toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.toggle = toggle;
    }

    public abstract void setToggleOn(boolean toggleOn);

    public abstract void setListAdapter(MenuAdapter listAdapter);

    public abstract void setSelection(ItemClickListener selection);

    public abstract void setVisible(boolean visible);

    public abstract void setAnimated(boolean animated);
}
