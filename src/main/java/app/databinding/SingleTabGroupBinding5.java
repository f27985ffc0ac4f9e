/*
 * Binding base pairing a nested badge binding with a single-tab group and a bindable selected
 * flag. No setter or getter is declared for selected, so it stays false unless code in this
 * package or a subclass writes it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public abstract class SingleTabGroupBinding5 extends ViewDataBinding {

    public final BadgeBinding innerBinding;

    public final SingleTabGroup tabGroup;

    @Bindable
    protected boolean selected;

    protected SingleTabGroupBinding5(Object _bindingComponent, View _root, int _localFieldCount, BadgeBinding innerBinding, SingleTabGroup tabGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerBinding = innerBinding;
        this.tabGroup = tabGroup;
    }

}
