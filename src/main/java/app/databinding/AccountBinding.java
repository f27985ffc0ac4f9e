/*
 * Declares the views for an account menu item: an icon and a label. A WelcomeSlide is stored in
 * the @Bindable mAccountItem. Subclasses implement setAccountItem, and getAccountItem returns the
 * stored value, which is null before one is assigned.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.account.WelcomeSlide;

public abstract class AccountBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView labelView;

    @Bindable
    protected WelcomeSlide mAccountItem;

    protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setAccountItem(WelcomeSlide accountItem);

    @Nullable
    public WelcomeSlide getAccountItem() {
        return mAccountItem;
    }
}
