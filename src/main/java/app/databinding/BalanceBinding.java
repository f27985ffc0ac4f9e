/*
 * Base binding for a layout with one balance TextView, holding value and label strings, a
 * PrepaidBalance and a loading flag. Each value is stored only through the abstract setters that a
 * subclass implements, and no getters are exposed, so callers cannot read these values back
 * through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public abstract class BalanceBinding extends ViewDataBinding {
    @Bindable
    protected String value;

    @Bindable
    protected String label;

    @Bindable
    protected PrepaidBalance balance;

    @Bindable
    protected boolean loading;

    public final TextView balanceView;

    protected BalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceView = balanceView;
    }

    public abstract void setLabel(String label);

    public abstract void setValue(String value);

    public abstract void setBalance(PrepaidBalance balance);

    public abstract void setLoading(boolean loading);
}
