/*
 * Pairs a header content view and a title text view with one bindable subtitle string. A subclass
 * implements setSubtitle, and getSubtitle returns the protected field, which stays null until
 * something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderContentBinding8 extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView headerView;
    @NonNull
    public final android.widget.TextView titleView;
    @Bindable
    protected String subtitle;

    protected HeaderContentBinding8(Object _bindingComponent, View _root, int _localFieldCount
            , au.com.velnelor.express.views.layouts.HeaderContentView headerView
            , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.titleView = titleView;
    }
    public abstract void setSubtitle(@Nullable String subtitle);
    @Nullable
    public String getSubtitle() { return subtitle; }
}
