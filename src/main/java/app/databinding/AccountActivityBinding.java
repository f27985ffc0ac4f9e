/*
 * Declares the views and model for a row that shows one AccountActivity. The icon, title, date and
 * amount views are public final fields, and the model is kept in the @Bindable mAccountActivity. A
 * concrete subclass implements setAccountActivity. getAccountActivity just returns the stored
 * field, so it is null until something assigns it.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.service.model.AccountActivity;

public abstract class AccountActivityBinding extends ViewDataBinding {
    public final TextView amountView;

    public final TextView dateView;

    public final ImageView iconView;

    public final TextView titleView;

    @Bindable
    protected AccountActivity mAccountActivity;

    /**
     * Subclasses pass the views by position in the order icon, title, date, amount, which is not
     * the field order. The body assigns them by name, so this parameter order is what every super
     * call must follow.
     */
    protected AccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleView, TextView dateView, TextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setAccountActivity(AccountActivity accountActivity);

    @Nullable
    public AccountActivity getAccountActivity() {
        return mAccountActivity;
    }
}
